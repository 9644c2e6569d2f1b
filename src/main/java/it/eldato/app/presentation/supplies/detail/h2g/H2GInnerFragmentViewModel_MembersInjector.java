/*
 * Sets the analytics interactor on an H2GInnerFragmentViewModel that already exists, the same step
 * the factory's get() performs after construction.
 */
package it.eldato.app.presentation.supplies.detail.h2g;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H2GInnerFragmentViewModel_MembersInjector implements MembersInjector<H2GInnerFragmentViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private H2GInnerFragmentViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(H2GInnerFragmentViewModel instance) {
    // Reads the provider on every call and delegates to the base view model's injector, which the
    // wrapper view model's injector also uses.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  // Only wraps the provider; nothing is fetched until injectMembers runs.
  public static MembersInjector<H2GInnerFragmentViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new H2GInnerFragmentViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
