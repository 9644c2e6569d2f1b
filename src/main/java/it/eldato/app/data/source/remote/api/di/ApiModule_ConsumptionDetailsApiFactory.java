/*
 * Supplies ConsumptionDetailsApi by calling ApiModule.consumptionDetailsApi with a Retrofit
 * instance. create only records the module and the provider. Each get() reads Retrofit from the
 * provider and routes through the static consumptionDetailsApi method, which callers can also use
 * with an explicit module and Retrofit.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ConsumptionDetailsApi;

import retrofit2.Retrofit;

public final class ApiModule_ConsumptionDetailsApiFactory implements Factory<ConsumptionDetailsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ConsumptionDetailsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsumptionDetailsApi get() {
    // The Retrofit provider runs on every call, so no Retrofit reference is kept in the factory.
    return consumptionDetailsApi(module, retrofitProvider.get());
  }

  public static ApiModule_ConsumptionDetailsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ConsumptionDetailsApiFactory(module, retrofitProvider);
  }

  public static ConsumptionDetailsApi consumptionDetailsApi(ApiModule instance, Retrofit retrofit) {
    // The module's result is null-checked, and a null return ends in NullPointerException instead
    // of a null ConsumptionDetailsApi.
    return Preconditions.checkNotNullFromProvides(instance.consumptionDetailsApi(retrofit));
  }
}
