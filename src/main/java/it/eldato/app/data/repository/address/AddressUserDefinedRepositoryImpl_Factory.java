/*
 * Creates AddressUserDefinedRepositoryImpl objects from four providers: logout repository, a
 * Lifecycle, address storage and account repository. A caller obtains the factory through
 * create(), then each get() resolves the four providers and forwards the results to newInstance(),
 * which simply invokes the constructor. Nothing besides the final provider fields is kept.
 */
package it.eldato.app.data.repository.address;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.address.storage.AddressStorage;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;

public final class AddressUserDefinedRepositoryImpl_Factory implements Factory<AddressUserDefinedRepositoryImpl> {
  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<AddressStorage> addressStorageProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Only reachable through create(); storing the providers here does not trigger any of them, so
   * building the factory never builds a dependency.
   */
  private AddressUserDefinedRepositoryImpl_Factory(
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<AddressStorage> addressStorageProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.addressStorageProvider = addressStorageProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AddressUserDefinedRepositoryImpl get() {
    // Providers are queried in the order logout, lifecycle, storage, account, and every call
    // returns a freshly constructed AddressUserDefinedRepositoryImpl.
    return newInstance(logoutRepositoryProvider.get(), appLifecycleProvider.get(), addressStorageProvider.get(), accountRepositoryProvider.get());
  }

  public static AddressUserDefinedRepositoryImpl_Factory create(
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<AddressStorage> addressStorageProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AddressUserDefinedRepositoryImpl_Factory(logoutRepositoryProvider, appLifecycleProvider, addressStorageProvider, accountRepositoryProvider);
  }

  public static AddressUserDefinedRepositoryImpl newInstance(LogoutRepository logoutRepository,
      Lifecycle appLifecycle, AddressStorage addressStorage, AccountRepository accountRepository) {
    // Keeps the constructor's parameter order; newInstance can also be used directly when the
    // dependencies are already in hand.
    return new AddressUserDefinedRepositoryImpl(logoutRepository, appLifecycle, addressStorage, accountRepository);
  }
}
