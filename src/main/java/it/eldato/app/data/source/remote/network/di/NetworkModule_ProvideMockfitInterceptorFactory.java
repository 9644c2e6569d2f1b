/*
 * Supplies the JsonInjectorInterceptor by passing the Application, resolved on each get(), to
 * NetworkModule.provideMockfitInterceptor. The interceptor is bound under its own class rather
 * than as a plain Interceptor, which keeps it apart from the Interceptor binding.
 */
package it.eldato.app.data.source.remote.network.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.jsoninjector.JsonInjectorInterceptor;

public final class NetworkModule_ProvideMockfitInterceptorFactory implements Factory<JsonInjectorInterceptor> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private NetworkModule_ProvideMockfitInterceptorFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public JsonInjectorInterceptor get() {
    return provideMockfitInterceptor(module, applicationProvider.get());
  }

  public static NetworkModule_ProvideMockfitInterceptorFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideMockfitInterceptorFactory(module, applicationProvider);
  }

  public static JsonInjectorInterceptor provideMockfitInterceptor(NetworkModule instance,
      Application application) {
    // Static entry point for callers that already hold an Application. Like get(), it rejects a
    // null interceptor with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMockfitInterceptor(application));
  }
}
