/*
 * Hands out RegistrationInteractorImpl objects, each built around a RegistrationRepository taken
 * from the stored provider at the moment get is called. The constructor is private, so create is
 * the only way to obtain the factory.
 */
package it.eldato.app.business.authentication.registration;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.authentication.registration.RegistrationRepository;

public final class RegistrationInteractorImpl_Factory implements Factory<RegistrationInteractorImpl> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private RegistrationInteractorImpl_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
  }

  /**
   * Nothing is cached here: two calls give two distinct interactors.
   */
  @Override
  public RegistrationInteractorImpl get() {
    return newInstance(registrationRepositoryProvider.get());
  }

  public static RegistrationInteractorImpl_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider) {
    return new RegistrationInteractorImpl_Factory(registrationRepositoryProvider);
  }

  public static RegistrationInteractorImpl newInstance(
      RegistrationRepository registrationRepository) {
    return new RegistrationInteractorImpl(registrationRepository);
  }
}
