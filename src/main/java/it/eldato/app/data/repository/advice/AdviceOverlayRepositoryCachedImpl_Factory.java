/*
 * Produces AdviceOverlayRepositoryCachedImpl objects from six providers: advice API, current
 * profile repository, advice storage, account repository, logout repository and a Lifecycle.
 * create() captures the providers, get() resolves all six and hands them to newInstance(), and
 * newInstance() calls the constructor. The sequence here places storage before the account
 * repository, which differs from the other advice factories, so the constructor signature must be
 * checked before any reordering. The final provider fields are the only state.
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

public final class AdviceOverlayRepositoryCachedImpl_Factory implements Factory<AdviceOverlayRepositoryCachedImpl> {
  private final Provider<AdviceApi> adviceApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<AdviceStorage> storageProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * Private, so create() is the single way to obtain a factory; assignment here stores providers
   * only and resolves nothing.
   */
  private AdviceOverlayRepositoryCachedImpl_Factory(Provider<AdviceApi> adviceApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AdviceStorage> storageProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.adviceApiProvider = adviceApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.storageProvider = storageProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public AdviceOverlayRepositoryCachedImpl get() {
    // Arguments are evaluated left to right, so the API is resolved first and the Lifecycle last;
    // each call yields a distinct AdviceOverlayRepositoryCachedImpl regardless of whether the
    // providers return shared objects.
    return newInstance(adviceApiProvider.get(), currentProfileRepositoryProvider.get(), storageProvider.get(), accountRepositoryProvider.get(), logoutRepositoryProvider.get(), appLifecycleProvider.get());
  }

  public static AdviceOverlayRepositoryCachedImpl_Factory create(
      Provider<AdviceApi> adviceApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AdviceStorage> storageProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new AdviceOverlayRepositoryCachedImpl_Factory(adviceApiProvider, currentProfileRepositoryProvider, storageProvider, accountRepositoryProvider, logoutRepositoryProvider, appLifecycleProvider);
  }

  public static AdviceOverlayRepositoryCachedImpl newInstance(AdviceApi adviceApi,
      CurrentProfileRepository currentProfileRepository, AdviceStorage storage,
      AccountRepository accountRepository, LogoutRepository logoutRepository,
      Lifecycle appLifecycle) {
    // Argument order mirrors the constructor: API, profile repository, storage, account
    // repository, logout repository, lifecycle.
    return new AdviceOverlayRepositoryCachedImpl(adviceApi, currentProfileRepository, storage, accountRepository, logoutRepository, appLifecycle);
  }
}
