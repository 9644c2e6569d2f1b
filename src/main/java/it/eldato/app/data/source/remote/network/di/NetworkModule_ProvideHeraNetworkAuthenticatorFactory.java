/*
 * Supplies the okhttp3.Authenticator that NetworkModule builds from an InternalSessionRepository
 * and an AccessTokenRefreshRepository. The factory holds the module plus one provider per
 * dependency. get() resolves both repositories and delegates to the static method, which calls the
 * module and rejects a null return. The declared type is the OkHttp interface, so consumers see
 * only Authenticator, not the concrete class the module picks.
 */
package it.eldato.app.data.source.remote.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.repository.session.accessTokenRefresh.AccessTokenRefreshRepository;

import okhttp3.Authenticator;

public final class NetworkModule_ProvideHeraNetworkAuthenticatorFactory implements Factory<Authenticator> {
  private final NetworkModule module;

  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  private final Provider<AccessTokenRefreshRepository> accessTokenRefreshRepositoryProvider;

  private NetworkModule_ProvideHeraNetworkAuthenticatorFactory(NetworkModule module,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<AccessTokenRefreshRepository> accessTokenRefreshRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accessTokenRefreshRepositoryProvider = accessTokenRefreshRepositoryProvider;
  }

  @Override
  public Authenticator get() {
    // The session repository is resolved before the token refresh repository, and both are fetched
    // from their providers on each call. The factory itself keeps no Authenticator.
    return provideHeraNetworkAuthenticator(module, sessionRepositoryProvider.get(), accessTokenRefreshRepositoryProvider.get());
  }

  public static NetworkModule_ProvideHeraNetworkAuthenticatorFactory create(NetworkModule module,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<AccessTokenRefreshRepository> accessTokenRefreshRepositoryProvider) {
    return new NetworkModule_ProvideHeraNetworkAuthenticatorFactory(module, sessionRepositoryProvider, accessTokenRefreshRepositoryProvider);
  }

  public static Authenticator provideHeraNetworkAuthenticator(NetworkModule instance,
      InternalSessionRepository sessionRepository,
      AccessTokenRefreshRepository accessTokenRefreshRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeraNetworkAuthenticator(sessionRepository, accessTokenRefreshRepository));
  }
}
