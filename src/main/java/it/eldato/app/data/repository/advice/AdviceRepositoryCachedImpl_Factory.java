/*
 * Creates AdviceRepositoryCachedImpl objects from six providers: advice API, current profile
 * repository, account repository, advice storage, logout repository and a Lifecycle. create()
 * stores the providers in a factory, get() resolves each one and passes the values to
 * newInstance(), and newInstance() calls the constructor. Nothing is cached in the factory beyond
 * the final provider references, so any caching lives in the built object or in how the providers
 * are bound.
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

public final class AdviceRepositoryCachedImpl_Factory implements Factory<AdviceRepositoryCachedImpl> {
  private final Provider<AdviceApi> adviceApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdviceStorage> storageProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * Private to force use of create(); storing the providers resolves none of them.
   */
  private AdviceRepositoryCachedImpl_Factory(Provider<AdviceApi> adviceApiProvider,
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
  public AdviceRepositoryCachedImpl get() {
    // Left-to-right evaluation means the API provider is asked first and the Lifecycle provider
    // last; each call constructs a separate AdviceRepositoryCachedImpl.
    return newInstance(adviceApiProvider.get(), currentProfileRepositoryProvider.get(), accountRepositoryProvider.get(), storageProvider.get(), logoutRepositoryProvider.get(), appLifecycleProvider.get());
  }

  public static AdviceRepositoryCachedImpl_Factory create(Provider<AdviceApi> adviceApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<AdviceStorage> storageProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new AdviceRepositoryCachedImpl_Factory(adviceApiProvider, currentProfileRepositoryProvider, accountRepositoryProvider, storageProvider, logoutRepositoryProvider, appLifecycleProvider);
  }

  public static AdviceRepositoryCachedImpl newInstance(AdviceApi adviceApi,
      CurrentProfileRepository currentProfileRepository, AccountRepository accountRepository,
      AdviceStorage storage, LogoutRepository logoutRepository, Lifecycle appLifecycle) {
    // Arguments follow the constructor order, with account repository ahead of storage.
    return new AdviceRepositoryCachedImpl(adviceApi, currentProfileRepository, accountRepository, storage, logoutRepository, appLifecycle);
  }
}
