/*
 * Produces LogoutInteractorImpl objects for injection. create captures a LogoutRepository
 * provider, and get resolves it and delegates to newInstance, which calls the constructor.
 */
package it.eldato.app.business.authentication.logout;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository;

public final class LogoutInteractorImpl_Factory implements Factory<LogoutInteractorImpl> {
  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private LogoutInteractorImpl_Factory(Provider<LogoutRepository> logoutRepositoryProvider) {
    this.logoutRepositoryProvider = logoutRepositoryProvider;
  }

  /**
   * Creates a new interactor per call; this factory caches nothing.
   */
  @Override
  public LogoutInteractorImpl get() {
    return newInstance(logoutRepositoryProvider.get());
  }

  public static LogoutInteractorImpl_Factory create(
      Provider<LogoutRepository> logoutRepositoryProvider) {
    return new LogoutInteractorImpl_Factory(logoutRepositoryProvider);
  }

  public static LogoutInteractorImpl newInstance(LogoutRepository logoutRepository) {
    return new LogoutInteractorImpl(logoutRepository);
  }
}
