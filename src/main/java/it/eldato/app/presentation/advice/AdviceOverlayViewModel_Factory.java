/*
 * Builds AdviceOverlayViewModel instances for Dagger. get() pulls an Application, a
 * ProfileInteractor and an AlertInteractor from their providers and constructs the view model
 * through newInstance. It then sets the view model's AnalyticsInteractor through
 * HeraBaseViewModel_MembersInjector. The four providers are held from create() onward and each one
 * is queried again on every get(), so whether instances are shared depends on how those providers
 * are scoped.
 */
package it.eldato.app.presentation.advice;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.advice.AlertInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AdviceOverlayViewModel_Factory implements Factory<AdviceOverlayViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AlertInteractor> alertInteractorProvider;

  // This provider is not a constructor argument; its value is applied only after construction,
  // through the base class setter.
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AdviceOverlayViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AlertInteractor> alertInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.alertInteractorProvider = alertInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AdviceOverlayViewModel get() {
    // The constructor arguments are resolved first. The analytics interactor goes through a
    // setter, so it can only be applied once the object exists.
    AdviceOverlayViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), alertInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AdviceOverlayViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AlertInteractor> alertInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AdviceOverlayViewModel_Factory(applicationProvider, profileInteractorProvider, alertInteractorProvider, analyticsInteractorProvider);
  }

  // Static entry that skips the providers, for callers that already hold the three constructor
  // dependencies. The analytics setter is not called here.
  public static AdviceOverlayViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, AlertInteractor alertInteractor) {
    return new AdviceOverlayViewModel(application, profileInteractor, alertInteractor);
  }
}
