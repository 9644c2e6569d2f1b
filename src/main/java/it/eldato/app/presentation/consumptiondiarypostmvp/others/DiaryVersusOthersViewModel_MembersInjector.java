/*
 * Sets the analytics interactor on an existing DiaryVersusOthersViewModel through the setter
 * helper of the base view model's member injector. It does not construct the view model or touch
 * its constructor dependencies.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.others;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiaryVersusOthersViewModel_MembersInjector implements MembersInjector<DiaryVersusOthersViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DiaryVersusOthersViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(DiaryVersusOthersViewModel instance) {
    // Reads the provider on each call, so injecting the same instance twice fetches the interactor
    // again and sets it again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<DiaryVersusOthersViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DiaryVersusOthersViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
