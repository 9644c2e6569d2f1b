/*
 * Builds AccessTokenRefreshRepositoryImpl from a RefreshTokenApi and an InternalSessionRepository.
 * create captures both providers; get resolves them and forwards them to newInstance, which
 * invokes the constructor. This factory caches nothing, so each get produces a separate
 * repository.
 */
package it.eldato.app.data.repository.session.accessTokenRefresh;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.source.remote.api.RefreshTokenApi;

public final class AccessTokenRefreshRepositoryImpl_Factory implements Factory<AccessTokenRefreshRepositoryImpl> {
  private final Provider<RefreshTokenApi> tokenApiProvider;

  private final Provider<InternalSessionRepository> internalSessionRepositoryProvider;

  private AccessTokenRefreshRepositoryImpl_Factory(Provider<RefreshTokenApi> tokenApiProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.internalSessionRepositoryProvider = internalSessionRepositoryProvider;
  }

  @Override
  public AccessTokenRefreshRepositoryImpl get() {
    // The token API is fetched before the session repository because arguments evaluate left to
    // right; if either provider throws, no repository is built.
    return newInstance(tokenApiProvider.get(), internalSessionRepositoryProvider.get());
  }

  public static AccessTokenRefreshRepositoryImpl_Factory create(
      Provider<RefreshTokenApi> tokenApiProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider) {
    return new AccessTokenRefreshRepositoryImpl_Factory(tokenApiProvider, internalSessionRepositoryProvider);
  }

  /**
   * Parameter order matches the constructor: API first, then the session repository.
   */
  public static AccessTokenRefreshRepositoryImpl newInstance(RefreshTokenApi tokenApi,
      InternalSessionRepository internalSessionRepository) {
    return new AccessTokenRefreshRepositoryImpl(tokenApi, internalSessionRepository);
  }
}
