/*
 * Builds a LoyaltyViewModel in two steps. The constructor receives the application and the loyalty
 * interactor, and the analytics interactor is then set through the base view model's member
 * injector. The providers are kept from create until get, and each get call asks them for values
 * and constructs a new view model.
 */
package it.eldato.app.presentation.home.client.loyalty;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.loyalty.LoyaltyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class LoyaltyViewModel_Factory implements Factory<LoyaltyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LoyaltyInteractor> loyaltyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create. The providers are stored without being called,
   * which defers all resolution to get.
   */
  private LoyaltyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LoyaltyInteractor> loyaltyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.loyaltyInteractorProvider = loyaltyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public LoyaltyViewModel get() {
    // The instance must exist before the analytics setter can run, so the constructor never sees
    // an analytics interactor.
    LoyaltyViewModel instance = newInstance(applicationProvider.get(), loyaltyInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static LoyaltyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LoyaltyInteractor> loyaltyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new LoyaltyViewModel_Factory(applicationProvider, loyaltyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model straight from the two values, without providers. The analytics
   * interactor is left for get to set.
   */
  public static LoyaltyViewModel newInstance(Application application,
      LoyaltyInteractor loyaltyInteractor) {
    return new LoyaltyViewModel(application, loyaltyInteractor);
  }
}
