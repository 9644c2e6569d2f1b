/*
 * Dagger factory for LogoutApi. The constructor is private, so create() is the only way to get a
 * factory bound to a module and a Retrofit provider. The static logoutApi lets a caller pass a
 * module and a Retrofit directly, without any provider.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LogoutApi;

import retrofit2.Retrofit;

/**
 * Supplies LogoutApi through ApiModule. Each get() resolves Retrofit and calls the module method
 * again, and this class holds no instance.
 */
public final class ApiModule_LogoutApiFactory implements Factory<LogoutApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_LogoutApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LogoutApi get() {
    return logoutApi(module, retrofitProvider.get());
  }

  public static ApiModule_LogoutApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_LogoutApiFactory(module, retrofitProvider);
  }

  public static LogoutApi logoutApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws when ApiModule.logoutApi returns null, so neither get() nor
    // this method ever yields null.
    return Preconditions.checkNotNullFromProvides(instance.logoutApi(retrofit));
  }
}
