/*
 * Creates LoyaltyConsentsViewModel instances. get() passes the Application and loyalty interactor
 * from their providers into the constructor through newInstance. It then sets the analytics
 * interactor through the base view model's member injector. The setter needs the finished
 * instance, so the two steps cannot be swapped.
 */
package it.eldato.app.presentation.home.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.loyalty.LoyaltyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoyaltyConsentsViewModel_Factory implements Factory<LoyaltyConsentsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LoyaltyInteractor> loyaltyInteractorProvider;

  /**
   * Not a constructor dependency; its value is used only after construction.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public LoyaltyConsentsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LoyaltyInteractor> loyaltyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.loyaltyInteractorProvider = loyaltyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public LoyaltyConsentsViewModel get() {
    // New provider values are requested on every get(), so the providers' scoping decides whether
    // instances share dependencies.
    LoyaltyConsentsViewModel instance = newInstance(applicationProvider.get(), loyaltyInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static LoyaltyConsentsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<LoyaltyInteractor> loyaltyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoyaltyConsentsViewModel_Factory(applicationProvider, loyaltyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructor-only path that leaves the analytics setter uncalled.
   */
  public static LoyaltyConsentsViewModel newInstance(Application application,
      LoyaltyInteractor loyaltyInteractor) {
    return new LoyaltyConsentsViewModel(application, loyaltyInteractor);
  }
}
