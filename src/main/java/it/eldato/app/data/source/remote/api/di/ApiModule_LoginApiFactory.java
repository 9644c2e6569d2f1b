/*
 * Produces a LoginApi for the graph from the stored ApiModule and a Retrofit drawn from
 * retrofitProvider each time get() runs. No instance is cached here.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LoginApi;

import retrofit2.Retrofit;

public final class ApiModule_LoginApiFactory implements Factory<LoginApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_LoginApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return loginApi(module, retrofitProvider.get());
  }

  public static ApiModule_LoginApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_LoginApiFactory(module, retrofitProvider);
  }

  /**
   * Wraps ApiModule.loginApi so that a null return fails at once with NullPointerException, rather
   * than reaching the code that asked for a LoginApi.
   */
  public static LoginApi loginApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.loginApi(retrofit));
  }
}
