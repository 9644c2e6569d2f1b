/*
 * Provides a SupplyConsumptionsApi through the module method supplyConsumptionApi. Every get()
 * resolves retrofitProvider afresh and forwards that Retrofit, with the stored ApiModule,
 * returning whatever non-null object the module gives back.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupplyConsumptionsApi;

import retrofit2.Retrofit;

public final class ApiModule_SupplyConsumptionApiFactory implements Factory<SupplyConsumptionsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_SupplyConsumptionApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyConsumptionsApi get() {
    return supplyConsumptionApi(module, retrofitProvider.get());
  }

  /**
   * This is the sole way to build the factory; nothing is resolved during creation.
   */
  public static ApiModule_SupplyConsumptionApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_SupplyConsumptionApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory. A null from the module throws NullPointerException.
   */
  public static SupplyConsumptionsApi supplyConsumptionApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.supplyConsumptionApi(retrofit));
  }
}
