/*
 * Creates ServicesInteractorImpl objects for Dagger, combining a services repository and an
 * address repository. Each get call queries the two providers captured by create once. The results
 * go to newInstance in constructor order: services first, then address.
 */
package it.eldato.app.business.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.address.AddressRepository;
import it.eldato.app.dataaccess.repository.service.ServicesRepository;

public final class ServicesInteractorImpl_Factory implements Factory<ServicesInteractorImpl> {
  private final Provider<ServicesRepository> servicesRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. The two providers
   * are kept exactly as passed.
   */
  private ServicesInteractorImpl_Factory(
      Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.servicesRepositoryProvider = servicesRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public ServicesInteractorImpl get() {
    // Nothing is cached, so each call returns a separate interactor built from whatever the two
    // providers return at that moment.
    return newInstance(servicesRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  public static ServicesInteractorImpl_Factory create(
      Provider<ServicesRepository> servicesRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new ServicesInteractorImpl_Factory(servicesRepositoryProvider, addressRepositoryProvider);
  }

  public static ServicesInteractorImpl newInstance(ServicesRepository servicesRepository,
      AddressRepository addressRepository) {
    return new ServicesInteractorImpl(servicesRepository, addressRepository);
  }
}
