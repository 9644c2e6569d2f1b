/*
 * Builds a LoyaltyConsentsViewModel in two steps. The constructor receives the application and the
 * loyalty interactor, and the analytics interactor is then set through the base view model's
 * member injector. The providers are kept from create until get, and each get call asks them for
 * values and constructs a new view model.
 */
package it.eldato.app.presentation.home.client.loyalty;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.loyalty.LoyaltyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoyaltyConsentsViewModel_Factory implements Factory<LoyaltyConsentsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LoyaltyInteractor> loyaltyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create. The providers are stored but not called, so no
   * dependency is resolved until get runs.
   */
  private LoyaltyConsentsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LoyaltyInteractor> loyaltyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.loyaltyInteractorProvider = loyaltyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public LoyaltyConsentsViewModel get() {
    // Construction has to come first because the analytics setter needs the finished instance. As
    // a result, the analytics interactor is still unset while the constructor runs.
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
   * Builds the view model directly from the two values, with no providers involved. It sets no
   * analytics interactor; get adds that separately.
   */
  public static LoyaltyConsentsViewModel newInstance(Application application,
      LoyaltyInteractor loyaltyInteractor) {
    return new LoyaltyConsentsViewModel(application, loyaltyInteractor);
  }
}
