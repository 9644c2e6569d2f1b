/*
 * Injects the analytics interactor into a MeterReadingListViewModel that has already been built.
 * It keeps one provider and hands its value to the base view model's setter injector.
 */
package it.eldato.app.presentation.supplies.meterReading.list;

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
public final class MeterReadingListViewModel_MembersInjector implements MembersInjector<MeterReadingListViewModel> {
  // Set once in the constructor and read only inside injectMembers.
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private MeterReadingListViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(MeterReadingListViewModel instance) {
    // The provider is asked on every call, so injecting the same instance twice sets whatever the
    // provider returns the second time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  // This is the only entry point, since the constructor is private. The provider is stored and not
  // called until injectMembers runs.
  public static MembersInjector<MeterReadingListViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new MeterReadingListViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
