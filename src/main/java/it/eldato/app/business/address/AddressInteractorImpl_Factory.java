/*
 * Builds AddressInteractorImpl objects for Dagger from two repository providers, one for addresses
 * and one for accounts. create captures both providers. Each get resolves one repository from each
 * provider and passes them to newInstance. newInstance calls the constructor with the address
 * repository first and the account repository second.
 */
package it.eldato.app.business.address;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.address.AddressRepository;

public final class AddressInteractorImpl_Factory implements Factory<AddressInteractorImpl> {
  /**
   * Both providers are kept for the factory's whole life and queried again by each get call.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private AddressInteractorImpl_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AddressInteractorImpl get() {
    // Java evaluates arguments left to right, so the address repository is resolved before the
    // account repository. This order matches the constructor's parameter order.
    return newInstance(addressRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AddressInteractorImpl_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AddressInteractorImpl_Factory(addressRepositoryProvider, accountRepositoryProvider);
  }

  public static AddressInteractorImpl newInstance(AddressRepository addressRepository,
      AccountRepository accountRepository) {
    // Each call creates a distinct interactor; the two repositories are whatever instances the
    // caller supplies.
    return new AddressInteractorImpl(addressRepository, accountRepository);
  }
}
