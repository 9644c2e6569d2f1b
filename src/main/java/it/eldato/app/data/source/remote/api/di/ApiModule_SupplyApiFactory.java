/*
 * Supplies a SuppliesApi through the module method supplyApi, passing it the held ApiModule and
 * the Retrofit that retrofitProvider returns on each get(). This class caches nothing.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SuppliesApi;

import retrofit2.Retrofit;

public final class ApiModule_SupplyApiFactory implements Factory<SuppliesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_SupplyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuppliesApi get() {
    return supplyApi(module, retrofitProvider.get());
  }

  /**
   * Records the module and provider only; no Retrofit is fetched until get().
   */
  public static ApiModule_SupplyApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_SupplyApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException if ApiModule.supplyApi returns null.
   */
  public static SuppliesApi supplyApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.supplyApi(retrofit));
  }
}
