/*
 * Sets the analytics interactor on an existing H2GWrapperViewModel, repeating the step the
 * factory's get() performs after construction.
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
public final class H2GWrapperViewModel_MembersInjector implements MembersInjector<H2GWrapperViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private H2GWrapperViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(H2GWrapperViewModel instance) {
    // Reads the provider on each call and delegates to the base view model's injector, the same
    // path the inner fragment view model uses.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  // Only wraps the provider; nothing is fetched until injectMembers runs.
  public static MembersInjector<H2GWrapperViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new H2GWrapperViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
