/*
 * Supplies ConsumptionDiaryApi through ApiModule.consumptionDiaryApi, using Retrofit from its
 * provider. The module object is fixed when create runs, while Retrofit is pulled on each get().
 * The static consumptionDiaryApi method performs the module call plus the null check.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ConsumptionDiaryApi;

import retrofit2.Retrofit;

public final class ApiModule_ConsumptionDiaryApiFactory implements Factory<ConsumptionDiaryApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ConsumptionDiaryApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsumptionDiaryApi get() {
    // Retrofit is obtained at call time and passed along with the stored module.
    return consumptionDiaryApi(module, retrofitProvider.get());
  }

  public static ApiModule_ConsumptionDiaryApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ConsumptionDiaryApiFactory(module, retrofitProvider);
  }

  public static ConsumptionDiaryApi consumptionDiaryApi(ApiModule instance, Retrofit retrofit) {
    // A null result from the module method raises NullPointerException, so callers always get a
    // ConsumptionDiaryApi.
    return Preconditions.checkNotNullFromProvides(instance.consumptionDiaryApi(retrofit));
  }
}
