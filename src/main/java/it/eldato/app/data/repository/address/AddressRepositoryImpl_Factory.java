/*
 * Builds AddressRepositoryImpl objects for Dagger from five providers: logout repository, a
 * Lifecycle, the profile API, the user-defined address repository and the account repository.
 * create() wraps the providers in a factory, get() pulls one value from each and passes them to
 * newInstance(), and newInstance() calls the constructor directly for callers that already hold
 * every dependency. The only state is the five final provider fields, set once and never changed.
 */
package it.eldato.app.data.repository.address;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ProfileApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<AddressUserDefinedRepository> addressUserDefinedRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Private so instances come only through create(); the providers are stored without being
   * called, so no dependency is resolved until get() runs.
   */
  private AddressRepositoryImpl_Factory(Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<ProfileApi> profileApiProvider,
      Provider<AddressUserDefinedRepository> addressUserDefinedRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.profileApiProvider = profileApiProvider;
    this.addressUserDefinedRepositoryProvider = addressUserDefinedRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order;
    // each call builds a new AddressRepositoryImpl, while whether the dependencies are shared
    // between calls depends on how each provider is bound.
    return newInstance(logoutRepositoryProvider.get(), appLifecycleProvider.get(), profileApiProvider.get(), addressUserDefinedRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static AddressRepositoryImpl_Factory create(
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<ProfileApi> profileApiProvider,
      Provider<AddressUserDefinedRepository> addressUserDefinedRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AddressRepositoryImpl_Factory(logoutRepositoryProvider, appLifecycleProvider, profileApiProvider, addressUserDefinedRepositoryProvider, accountRepositoryProvider);
  }

  public static AddressRepositoryImpl newInstance(LogoutRepository logoutRepository,
      Lifecycle appLifecycle, ProfileApi profileApi,
      AddressUserDefinedRepository addressUserDefinedRepository,
      AccountRepository accountRepository) {
    // Argument order must match the AddressRepositoryImpl constructor exactly.
    return new AddressRepositoryImpl(logoutRepository, appLifecycle, profileApi, addressUserDefinedRepository, accountRepository);
  }
}
