/*
 * Builds AdviceViewModel instances. get() reads an Application, a ProfileInteractor, an
 * AdviceInteractor and a SupportSuggestionInteractor from their providers and constructs the view
 * model through newInstance. It then sets the view model's AnalyticsInteractor via
 * HeraBaseViewModel_MembersInjector. create() stores the providers once, and each get() queries
 * them again.
 */
package it.eldato.app.presentation.advice;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.advice.AdviceInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.suggestion.SupportSuggestionInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdviceViewModel_Factory implements Factory<AdviceViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AdviceInteractor> adviceInteractorProvider;

  // Feeds the fourth constructor argument, after the advice interactor.
  private final Provider<SupportSuggestionInteractor> suggestionInteractorProvider;

  // This provider is not a constructor argument; its value is used only after construction,
  // through the base class setter.
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AdviceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AdviceInteractor> adviceInteractorProvider,
      Provider<SupportSuggestionInteractor> suggestionInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.adviceInteractorProvider = adviceInteractorProvider;
    this.suggestionInteractorProvider = suggestionInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AdviceViewModel get() {
    // The arguments follow the AdviceViewModel constructor order: application, profile, advice,
    // suggestion.
    AdviceViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), adviceInteractorProvider.get(), suggestionInteractorProvider.get());
    // This runs after construction, so the constructor cannot rely on the analytics interactor
    // already being set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AdviceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AdviceInteractor> adviceInteractorProvider,
      Provider<SupportSuggestionInteractor> suggestionInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AdviceViewModel_Factory(applicationProvider, profileInteractorProvider, adviceInteractorProvider, suggestionInteractorProvider, analyticsInteractorProvider);
  }

  // Direct construction with plain dependencies. No providers are involved and the analytics
  // setter is not called.
  public static AdviceViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, AdviceInteractor adviceInteractor,
      SupportSuggestionInteractor suggestionInteractor) {
    return new AdviceViewModel(application, profileInteractor, adviceInteractor, suggestionInteractor);
  }
}
