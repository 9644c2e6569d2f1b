/*
 * Sets the analytics interactor on an already built ConsumptionDiaryReportViewModel via the base
 * view model's member injector. It does not build the view model or touch its constructor
 * arguments.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.report;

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
public final class ConsumptionDiaryReportViewModel_MembersInjector implements MembersInjector<ConsumptionDiaryReportViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsumptionDiaryReportViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ConsumptionDiaryReportViewModel instance) {
    // The provider is read on every call, so repeated injection of one instance fetches and sets
    // the interactor again.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ConsumptionDiaryReportViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsumptionDiaryReportViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
