/*
 * Sets the AnalyticsInteractor on a BaseProfileDetailEditDataViewModel that already exists, for
 * cases where Dagger must inject members into an object it did not construct.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BaseProfileDetailEditDataViewModel_MembersInjector implements MembersInjector<BaseProfileDetailEditDataViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BaseProfileDetailEditDataViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BaseProfileDetailEditDataViewModel instance) {
    // Delegates to the same HeraBaseViewModel_MembersInjector call the factory uses, so both paths
    // set analytics identically; the provider is queried on every injectMembers call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<BaseProfileDetailEditDataViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BaseProfileDetailEditDataViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
