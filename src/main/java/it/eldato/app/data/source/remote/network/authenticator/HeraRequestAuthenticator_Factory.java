/*
 * Creates HeraRequestAuthenticator objects by calling its constructor directly with an
 * AccessTokenRefreshRepository and an UnauthorizedListener, each drawn from its own provider.
 * Unlike the module-backed factories, no module method is involved and no null check wraps the
 * result, since a constructor cannot return null. Each get() builds a new authenticator.
 */
package it.eldato.app.data.source.remote.network.authenticator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.accessTokenRefresh.AccessTokenRefreshRepository;

public final class HeraRequestAuthenticator_Factory implements Factory<HeraRequestAuthenticator> {
  private final Provider<AccessTokenRefreshRepository> accessTokenRefreshRepositoryProvider;

  private final Provider<UnauthorizedListener> unauthorizedListenerProvider;

  private HeraRequestAuthenticator_Factory(
      Provider<AccessTokenRefreshRepository> accessTokenRefreshRepositoryProvider,
      Provider<UnauthorizedListener> unauthorizedListenerProvider) {
    this.accessTokenRefreshRepositoryProvider = accessTokenRefreshRepositoryProvider;
    this.unauthorizedListenerProvider = unauthorizedListenerProvider;
  }

  @Override
  public HeraRequestAuthenticator get() {
    // Both providers are queried on every call, repository first, then listener, matching the
    // constructor's parameter order.
    return newInstance(accessTokenRefreshRepositoryProvider.get(), unauthorizedListenerProvider.get());
  }

  public static HeraRequestAuthenticator_Factory create(
      Provider<AccessTokenRefreshRepository> accessTokenRefreshRepositoryProvider,
      Provider<UnauthorizedListener> unauthorizedListenerProvider) {
    return new HeraRequestAuthenticator_Factory(accessTokenRefreshRepositoryProvider, unauthorizedListenerProvider);
  }

  public static HeraRequestAuthenticator newInstance(
      AccessTokenRefreshRepository accessTokenRefreshRepository,
      UnauthorizedListener unauthorizedListener) {
    return new HeraRequestAuthenticator(accessTokenRefreshRepository, unauthorizedListener);
  }
}
