/*
 * Supplies the analytics dependency to an existing RegistrationMailViewModel. create keeps the
 * AnalyticsInteractor provider. injectMembers takes one value from it per call and passes it with
 * the instance to HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor, which is the
 * same helper the view model's factory uses after construction.
 */
package it.eldato.app.presentation.authentication.registration;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RegistrationMailViewModel_MembersInjector implements MembersInjector<RegistrationMailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RegistrationMailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RegistrationMailViewModel instance) {
    // A fresh get is made for each injected instance. Any sharing of the interactor comes from the
    // provider's own scoping.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RegistrationMailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RegistrationMailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
