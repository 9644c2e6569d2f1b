/*
 * Sets the analytics interactor on a ConsentsContentViewModel that has already been constructed.
 * It delegates to the base view model's static setter helper, because the member belongs to
 * HeraBaseViewModel.
 */
package it.eldato.app.presentation.common.viewmodel.consents;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ConsentsContentViewModel_MembersInjector implements MembersInjector<ConsentsContentViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ConsentsContentViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(ConsentsContentViewModel instance) {
    // Each call reads the provider once and passes the value to the base setter; injecting the
    // same instance twice calls the setter twice.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<ConsentsContentViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ConsentsContentViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
