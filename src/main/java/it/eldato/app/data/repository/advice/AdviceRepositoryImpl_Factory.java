/*
 * Builds AdviceRepositoryImpl objects from the same six dependency kinds used by the cached
 * variant: advice API, current profile repository, account repository, advice storage, logout
 * repository and a Lifecycle. The factory is obtained through create(); each get() resolves all
 * providers in parameter order and delegates to newInstance(), which calls the constructor
 * directly. The factory keeps no state other than the six final provider fields.
 */
package it.eldato.app.data.repository.advice;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.advice.storage.AdviceStorage;
import it.eldato.app.data.source.remote.api.AdviceApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class AdviceRepositoryImpl_Factory implements Factory<AdviceRepositoryImpl> {
  private final Provider<AdviceApi> adviceApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdviceStorage> storageProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * Reachable only via create(); the providers are kept but not invoked, so construction of the
   * factory has no side effects on dependencies.
   */
  private AdviceRepositoryImpl_Factory(Provider<AdviceApi> adviceApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<AdviceStorage> storageProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.adviceApiProvider = adviceApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.storageProvider = storageProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public AdviceRepositoryImpl get() {
    // Every call resolves all six providers again and returns a new AdviceRepositoryImpl; whether
    // the resolved dependencies repeat between calls depends on their bindings.
    return newInstance(adviceApiProvider.get(), currentProfileRepositoryProvider.get(), accountRepositoryProvider.get(), storageProvider.get(), logoutRepositoryProvider.get(), appLifecycleProvider.get());
  }

  public static AdviceRepositoryImpl_Factory create(Provider<AdviceApi> adviceApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<AdviceStorage> storageProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new AdviceRepositoryImpl_Factory(adviceApiProvider, currentProfileRepositoryProvider, accountRepositoryProvider, storageProvider, logoutRepositoryProvider, appLifecycleProvider);
  }

  public static AdviceRepositoryImpl newInstance(AdviceApi adviceApi,
      CurrentProfileRepository currentProfileRepository, AccountRepository accountRepository,
      AdviceStorage storage, LogoutRepository logoutRepository, Lifecycle appLifecycle) {
    // Must match the AdviceRepositoryImpl constructor order: API, profile repository, account
    // repository, storage, logout repository, lifecycle.
    return new AdviceRepositoryImpl(adviceApi, currentProfileRepository, accountRepository, storage, logoutRepository, appLifecycle);
  }
}
