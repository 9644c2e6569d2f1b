/*
 * Injects the analytics interactor into an EquipmentViewModel that has already been built, the
 * same step EquipmentViewModel_Factory performs after construction. create() stores the provider,
 * and injectMembers reads it and passes the value to HeraBaseViewModel_MembersInjector.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class EquipmentViewModel_MembersInjector implements MembersInjector<EquipmentViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private EquipmentViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(EquipmentViewModel instance) {
    // The provider is asked again on each call, so repeated injections get whatever interactor it
    // returns at that time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<EquipmentViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EquipmentViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
