/*
 * Builds WidgetRequestViewModel instances for Dagger. get() pulls an Application, a
 * ProfileInteractor and a SupportRequestInteractorForProfile from the stored providers and
 * constructs the view model through newInstance. It then sets the analytics interactor through the
 * base view model's members injector and returns the result. create() captures the four providers,
 * while newInstance() only constructs and does not set analytics.
 */
package it.eldato.app.presentation.home.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetRequestViewModel_Factory implements Factory<WidgetRequestViewModel> {
  /**
   * Providers are stored instead of values, so each get() resolves its dependencies when it is
   * called, not when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SupportRequestInteractorForProfile> requestInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetRequestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.requestInteractorProvider = requestInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WidgetRequestViewModel get() {
    // Constructor dependencies are fetched and used first; the analytics interactor is set only
    // after construction, so it is not yet assigned while the constructor runs.
    WidgetRequestViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), requestInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WidgetRequestViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupportRequestInteractorForProfile> requestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetRequestViewModel_Factory(applicationProvider, profileInteractorProvider, requestInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model from its three constructor dependencies and leaves the analytics
   * interactor unset, unlike get().
   */
  public static WidgetRequestViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, SupportRequestInteractorForProfile requestInteractor) {
    return new WidgetRequestViewModel(application, profileInteractor, requestInteractor);
  }
}
