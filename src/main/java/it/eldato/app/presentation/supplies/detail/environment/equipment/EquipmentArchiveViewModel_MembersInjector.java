/*
 * Sets the analytics interactor on an existing EquipmentArchiveViewModel, the same step
 * EquipmentArchiveViewModel_Factory performs after construction. create() stores the provider, and
 * injectMembers reads from it and hands the result to HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class EquipmentArchiveViewModel_MembersInjector implements MembersInjector<EquipmentArchiveViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private EquipmentArchiveViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(EquipmentArchiveViewModel instance) {
    // The interactor is fetched on each call, so the instance receives whatever the provider
    // yields at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<EquipmentArchiveViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EquipmentArchiveViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
