/*
 * Sets the AnalyticsInteractor on a DiaryConsumptionComparisonViewModel that has already been
 * constructed, reusing the base view model's injection routine. The create method wraps the
 * provider, and each injectMembers call hands the provider's instance to
 * HeraBaseViewModel_MembersInjector. This is the same step the factory performs after
 * construction.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DiaryConsumptionComparisonViewModel_MembersInjector implements MembersInjector<DiaryConsumptionComparisonViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DiaryConsumptionComparisonViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(DiaryConsumptionComparisonViewModel instance) {
    // The provider is consulted on every call rather than once when the injector is created.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<DiaryConsumptionComparisonViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DiaryConsumptionComparisonViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
