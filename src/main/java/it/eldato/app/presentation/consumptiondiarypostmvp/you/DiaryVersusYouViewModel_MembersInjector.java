/*
 * Sets the analytics interactor on a DiaryVersusYouViewModel that already exists, for when Dagger
 * injects members into an instance. It calls the same base view model injection method as the
 * factory's get(), so both paths set that member the same way.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.you;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DiaryVersusYouViewModel_MembersInjector implements MembersInjector<DiaryVersusYouViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DiaryVersusYouViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(DiaryVersusYouViewModel instance) {
    // The provider is asked on every call, so each instance receives whatever the provider returns
    // at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<DiaryVersusYouViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DiaryVersusYouViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
