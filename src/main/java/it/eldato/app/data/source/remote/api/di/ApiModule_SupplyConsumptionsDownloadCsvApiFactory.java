/*
 * Supplies a SupplyConsumptionsDownloadCsvApi by handing a Retrofit from retrofitProvider,
 * together with the held ApiModule, to supplyConsumptionsDownloadCsvApi each time get() is called.
 * This class keeps no instance, so repeated calls reach the module again.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupplyConsumptionsDownloadCsvApi;

import retrofit2.Retrofit;

public final class ApiModule_SupplyConsumptionsDownloadCsvApiFactory implements Factory<SupplyConsumptionsDownloadCsvApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_SupplyConsumptionsDownloadCsvApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupplyConsumptionsDownloadCsvApi get() {
    return supplyConsumptionsDownloadCsvApi(module, retrofitProvider.get());
  }

  /**
   * The private constructor leaves this as the only way in. The provider is stored, not called.
   */
  public static ApiModule_SupplyConsumptionsDownloadCsvApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_SupplyConsumptionsDownloadCsvApiFactory(module, retrofitProvider);
  }

  /**
   * A null from ApiModule.supplyConsumptionsDownloadCsvApi is turned into a NullPointerException
   * rather than returned.
   */
  public static SupplyConsumptionsDownloadCsvApi supplyConsumptionsDownloadCsvApi(ApiModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.supplyConsumptionsDownloadCsvApi(retrofit));
  }
}
