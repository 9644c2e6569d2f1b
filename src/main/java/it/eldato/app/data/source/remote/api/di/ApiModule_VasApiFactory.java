/*
 * Builds VasApi objects for dependency injection: each get() pulls a Retrofit from the provider
 * and passes it to ApiModule.vasApi, with nothing cached between calls.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.VasApi;

import retrofit2.Retrofit;

public final class ApiModule_VasApiFactory implements Factory<VasApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_VasApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VasApi get() {
    return vasApi(module, retrofitProvider.get());
  }

  public static ApiModule_VasApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_VasApiFactory(module, retrofitProvider);
  }

  /**
   * Static so callers that already hold a Retrofit can call the module directly; a null result
   * from the module still fails fast here.
   */
  public static VasApi vasApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.vasApi(retrofit));
  }
}
