/*
 * Injects the analytics interactor into a RegistrationClientDataViewModel built elsewhere. This
 * mirrors the step RegistrationClientDataViewModel_Factory.get performs after calling the
 * constructor.
 */
package it.eldato.app.presentation.authentication.registration;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationClientDataViewModel_MembersInjector implements MembersInjector<RegistrationClientDataViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationClientDataViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RegistrationClientDataViewModel instance) {
    // The provider is read on every call, so injecting the same object again replaces its
    // interactor with whatever the provider now returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RegistrationClientDataViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationClientDataViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
