/*
 * Injects members into a RegistrationGuestViewModel that has already been built. injectMembers
 * gets an AnalyticsInteractor from the stored provider and sets it through
 * HeraBaseViewModel_MembersInjector. This is the same step the factory's get() performs after
 * construction, applied here to instances created some other way.
 */
package it.eldato.app.presentation.authentication.registration.guest;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationGuestViewModel_MembersInjector implements MembersInjector<RegistrationGuestViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationGuestViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  public static MembersInjector<RegistrationGuestViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationGuestViewModel_MembersInjector(analyticsInteractorProvider);
  }

  @Override
  public void injectMembers(RegistrationGuestViewModel instance) {
    // The provider is queried on every injection, so repeated calls may receive different
    // interactors unless the provider is scoped.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }
}
