/*
 * Builds the main OkHttpClient by passing NetworkModule an Interceptor, an Authenticator and a
 * JsonInjectorInterceptor, each taken from its own provider. Those three types match what the
 * interceptor, authenticator and mockfit interceptor factories in this package produce. How the
 * client uses each piece is decided inside NetworkModule.provideMainOkHttpClient, not here.
 */
package it.eldato.app.data.source.remote.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.jsoninjector.JsonInjectorInterceptor;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMainOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> heraNetworkInterceptorProvider;

  private final Provider<Authenticator> heraNetworkAuthenticatorProvider;

  /**
   * Typed as JsonInjectorInterceptor rather than the generic Interceptor, so Dagger binds it under
   * a separate key from heraNetworkInterceptorProvider.
   */
  private final Provider<JsonInjectorInterceptor> mockfitInterceptorProvider;

  private NetworkModule_ProvideMainOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> heraNetworkInterceptorProvider,
      Provider<Authenticator> heraNetworkAuthenticatorProvider,
      Provider<JsonInjectorInterceptor> mockfitInterceptorProvider) {
    this.module = module;
    this.heraNetworkInterceptorProvider = heraNetworkInterceptorProvider;
    this.heraNetworkAuthenticatorProvider = heraNetworkAuthenticatorProvider;
    this.mockfitInterceptorProvider = mockfitInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three dependencies are resolved on every call, in parameter order, and the factory keeps
    // no client of its own between calls.
    return provideMainOkHttpClient(module, heraNetworkInterceptorProvider.get(), heraNetworkAuthenticatorProvider.get(), mockfitInterceptorProvider.get());
  }

  public static NetworkModule_ProvideMainOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> heraNetworkInterceptorProvider,
      Provider<Authenticator> heraNetworkAuthenticatorProvider,
      Provider<JsonInjectorInterceptor> mockfitInterceptorProvider) {
    return new NetworkModule_ProvideMainOkHttpClientFactory(module, heraNetworkInterceptorProvider, heraNetworkAuthenticatorProvider, mockfitInterceptorProvider);
  }

  public static OkHttpClient provideMainOkHttpClient(NetworkModule instance,
      Interceptor heraNetworkInterceptor, Authenticator heraNetworkAuthenticator,
      JsonInjectorInterceptor mockfitInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainOkHttpClient(heraNetworkInterceptor, heraNetworkAuthenticator, mockfitInterceptor));
  }
}
