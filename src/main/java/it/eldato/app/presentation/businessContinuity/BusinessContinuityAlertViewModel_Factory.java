/*
 * Builds a BusinessContinuityAlertViewModel for the Dagger graph in two steps. First, newInstance
 * runs the constructor with an Application and a BusinessContinuityInteractor. Then the analytics
 * interactor is set through the shared setter helper in HeraBaseViewModel_MembersInjector. The
 * three providers are kept from create until get, and the factory keeps no view model of its own.
 */
package it.eldato.app.presentation.businessContinuity;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BusinessContinuityAlertViewModel_Factory implements Factory<BusinessContinuityAlertViewModel> {
  /**
   * Providers are only stored here and are read on each get call, not when the factory is created.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BusinessContinuityInteractor> businessContinuityInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BusinessContinuityAlertViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BusinessContinuityInteractor> businessContinuityInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.businessContinuityInteractorProvider = businessContinuityInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BusinessContinuityAlertViewModel get() {
    BusinessContinuityAlertViewModel instance = newInstance(applicationProvider.get(), businessContinuityInteractorProvider.get());
    // The analytics interactor is not a constructor argument, so it can only be set after
    // construction; newInstance alone never calls this setter.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static BusinessContinuityAlertViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<BusinessContinuityInteractor> businessContinuityInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BusinessContinuityAlertViewModel_Factory(applicationProvider, businessContinuityInteractorProvider, analyticsInteractorProvider);
  }

  public static BusinessContinuityAlertViewModel newInstance(Application application,
      BusinessContinuityInteractor businessContinuityInteractor) {
    return new BusinessContinuityAlertViewModel(application, businessContinuityInteractor);
  }
}
