/*
 * Injects the analytics interactor into a CommunicationsViewModel that already exists, by
 * delegating to the base view model's setter injector. This is the same step the factory performs
 * after construction, for instances built some other way.
 */
package it.eldato.app.presentation.documents.communications;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class CommunicationsViewModel_MembersInjector implements MembersInjector<CommunicationsViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private CommunicationsViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(CommunicationsViewModel instance) {
    // Each call fetches a value from the provider again, so injecting one instance twice can
    // replace its interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<CommunicationsViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new CommunicationsViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
