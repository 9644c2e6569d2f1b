/*
 * Supplies AdviceApi by calling ApiModule.adviceApi with a Retrofit taken from its provider. The
 * provider is read on each get(), not when the factory is created. The static adviceApi method
 * also accepts an explicit module and Retrofit.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.AdviceApi;

import retrofit2.Retrofit;

public final class ApiModule_AdviceApiFactory implements Factory<AdviceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_AdviceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdviceApi get() {
    // Each call asks the provider for Retrofit again before delegating to the module.
    return adviceApi(module, retrofitProvider.get());
  }

  public static ApiModule_AdviceApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_AdviceApiFactory(module, retrofitProvider);
  }

  public static AdviceApi adviceApi(ApiModule instance, Retrofit retrofit) {
    // The null check makes a null AdviceApi from the module fail with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.adviceApi(retrofit));
  }
}
