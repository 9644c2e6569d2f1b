/*
 * Creates AdviceMgmViewModel instances from three providers. The application and the referral
 * interactor go to the constructor through newInstance. The analytics interactor is applied
 * afterwards by the base-class injector, so the constructor cannot use it. Every get() call yields
 * a new view model and queries each provider again.
 */
package it.eldato.app.presentation.home.client;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.referral.ReferralInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AdviceMgmViewModel_Factory implements Factory<AdviceMgmViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ReferralInteractor> referralInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AdviceMgmViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.referralInteractorProvider = referralInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AdviceMgmViewModel get() {
    AdviceMgmViewModel instance = newInstance(applicationProvider.get(), referralInteractorProvider.get());
    // Runs after the constructor, the same step AdviceMgmViewModel_MembersInjector performs for
    // instances built elsewhere.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AdviceMgmViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AdviceMgmViewModel_Factory(applicationProvider, referralInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Static, so callers that already hold the two dependencies can build the view model without a
   * factory or providers.
   */
  public static AdviceMgmViewModel newInstance(Application application,
      ReferralInteractor referralInteractor) {
    return new AdviceMgmViewModel(application, referralInteractor);
  }
}
