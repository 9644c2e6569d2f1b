/*
 * Supplies the AnalyticsInteractor to a HeraRechargeFilterViewModel that already exists, through
 * the base-class setter injector. The Application constructor argument is not touched.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class HeraRechargeFilterViewModel_MembersInjector implements MembersInjector<HeraRechargeFilterViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private HeraRechargeFilterViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  /**
   * Makes one provider call per injection. Injecting the same instance twice calls the setter
   * twice.
   */
  @Override
  public void injectMembers(HeraRechargeFilterViewModel instance) {
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<HeraRechargeFilterViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new HeraRechargeFilterViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
