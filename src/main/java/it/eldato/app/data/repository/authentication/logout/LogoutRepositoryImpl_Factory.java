/*
 * Hands LogoutRepositoryImpl its LogoutApi only as a deferred handle. The API is not requested
 * from its provider when the repository is built; that happens when the repository first asks the
 * handle for it.
 */
package it.eldato.app.data.repository.authentication.logout;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LogoutApi;

/**
 * Builds a LogoutRepositoryImpl from its LogoutApi provider, handed over as a Lazy. Each get()
 * creates a new repository.
 */
public final class LogoutRepositoryImpl_Factory implements Factory<LogoutRepositoryImpl> {
  private final Provider<LogoutApi> logoutApiProvider;

  private LogoutRepositoryImpl_Factory(Provider<LogoutApi> logoutApiProvider) {
    this.logoutApiProvider = logoutApiProvider;
  }

  @Override
  public LogoutRepositoryImpl get() {
    // DoubleCheck.lazy asks the provider on the first Lazy.get() and then returns that same
    // LogoutApi from the handle. A new Lazy is made per call, so each repository resolves and
    // caches its own API.
    return newInstance(DoubleCheck.lazy(logoutApiProvider));
  }

  public static LogoutRepositoryImpl_Factory create(Provider<LogoutApi> logoutApiProvider) {
    return new LogoutRepositoryImpl_Factory(logoutApiProvider);
  }

  /**
   * Takes the Lazy as given and does no wrapping, so the caller decides when and how the API is
   * resolved.
   */
  public static LogoutRepositoryImpl newInstance(Lazy<LogoutApi> logoutApi) {
    return new LogoutRepositoryImpl(logoutApi);
  }
}
