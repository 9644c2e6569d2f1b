/*
 * Assembles InternalSessionRepositoryImpl from three dependencies: session storage, a logout
 * repository and the app Lifecycle. create captures one provider per dependency, and get resolves
 * all three and passes them to newInstance, which calls the constructor in that same order.
 * Nothing is cached here, so each get yields a separate repository.
 */
package it.eldato.app.data.repository.session;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.storage.SessionStorage;
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;

public final class InternalSessionRepositoryImpl_Factory implements Factory<InternalSessionRepositoryImpl> {
  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  /**
   * Private, so instances come only from create, which keeps the provider order storage, logout,
   * lifecycle.
   */
  private InternalSessionRepositoryImpl_Factory(Provider<SessionStorage> sessionStorageProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.sessionStorageProvider = sessionStorageProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public InternalSessionRepositoryImpl get() {
    // Arguments are evaluated left to right, so storage is resolved first; if one provider throws,
    // the later ones never run and no repository is built.
    return newInstance(sessionStorageProvider.get(), logoutRepositoryProvider.get(), appLifecycleProvider.get());
  }

  public static InternalSessionRepositoryImpl_Factory create(
      Provider<SessionStorage> sessionStorageProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new InternalSessionRepositoryImpl_Factory(sessionStorageProvider, logoutRepositoryProvider, appLifecycleProvider);
  }

  public static InternalSessionRepositoryImpl newInstance(SessionStorage sessionStorage,
      LogoutRepository logoutRepository, Lifecycle appLifecycle) {
    return new InternalSessionRepositoryImpl(sessionStorage, logoutRepository, appLifecycle);
  }
}
