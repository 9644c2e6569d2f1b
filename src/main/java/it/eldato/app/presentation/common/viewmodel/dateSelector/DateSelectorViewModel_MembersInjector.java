/*
 * Sets the analytics interactor on a DateSelectorViewModel that already exists. It delegates to
 * HeraBaseViewModel_MembersInjector, the same step the factory's get() performs after
 * construction. It builds nothing itself, so the constructor dependencies must already be in
 * place.
 */
package it.eldato.app.presentation.common.viewmodel.dateSelector;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DateSelectorViewModel_MembersInjector implements MembersInjector<DateSelectorViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DateSelectorViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(DateSelectorViewModel instance) {
    // The provider is queried on each call; whether repeated calls get the same interactor depends
    // on how that provider is bound.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * The constructor is private, so this method is the only way to get an injector.
   */
  public static MembersInjector<DateSelectorViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DateSelectorViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
