/*
 * Builds SupplyClientViewModel instances for Dagger from the same dependency types the
 * handle-requests factory uses. The application, the profile interactor and the support request
 * interactor go to the constructor, and the analytics interactor is then set through the base view
 * model's setter injector. create stores the providers, and each get call resolves all four and
 * returns a new view model.
 */
package it.eldato.app.presentation.supplies.main.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.support.request.SupportRequestInteractorForProfile;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyClientViewModel_Factory implements Factory<SupplyClientViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private so instances come only from create; no provider is resolved until get runs.
   */
  private SupplyClientViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.supportRequestInteractorProvider = supportRequestInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyClientViewModel get() {
    // The instance must exist before the setter call below; dropping that call would return a view
    // model with no analytics interactor.
    SupplyClientViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), supportRequestInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyClientViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SupportRequestInteractorForProfile> supportRequestInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyClientViewModel_Factory(applicationProvider, profileInteractorProvider, supportRequestInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Covers only the constructor arguments, so a view model built here alone has no analytics
   * interactor set by this code.
   */
  public static SupplyClientViewModel newInstance(Application application,
      ProfileInteractor profileInteractor,
      SupportRequestInteractorForProfile supportRequestInteractor) {
    return new SupplyClientViewModel(application, profileInteractor, supportRequestInteractor);
  }
}
