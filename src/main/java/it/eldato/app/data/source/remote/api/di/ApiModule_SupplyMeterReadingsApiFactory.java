/*
 * Supplies SupplyMeterReadingsApi instances to a Dagger graph by passing a Retrofit to
 * ApiModule.supplyMeterReadingsApi. The Retrofit is resolved from its provider on each get(). No
 * API object is cached here, so every get() calls the module method again.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupplyMeterReadingsApi;

import retrofit2.Retrofit;

public final class ApiModule_SupplyMeterReadingsApiFactory implements Factory<SupplyMeterReadingsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_SupplyMeterReadingsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyMeterReadingsApi get() {
    // The Retrofit is resolved only here, not in create(), so building the factory never forces a
    // Retrofit into existence.
    return supplyMeterReadingsApi(module, retrofitProvider.get());
  }

  public static ApiModule_SupplyMeterReadingsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_SupplyMeterReadingsApiFactory(module, retrofitProvider);
  }

  public static SupplyMeterReadingsApi supplyMeterReadingsApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.supplyMeterReadingsApi(retrofit));
  }
}
