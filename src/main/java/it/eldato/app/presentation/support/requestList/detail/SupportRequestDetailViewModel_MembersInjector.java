/*
 * Injects fields into a SupportRequestDetailViewModel that already exists. create wraps a provider
 * of AnalyticsInteractor. Each injectMembers call then takes a value from that provider and passes
 * it, with the instance, to the shared base view model setter helper. The helper is the only place
 * the value is written.
 */
package it.eldato.app.presentation.support.requestList.detail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupportRequestDetailViewModel_MembersInjector implements MembersInjector<SupportRequestDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupportRequestDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SupportRequestDetailViewModel instance) {
    // get is called once per injected instance. Whether two view models receive the same
    // AnalyticsInteractor therefore depends on the provider's scope, not on this class.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SupportRequestDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupportRequestDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
