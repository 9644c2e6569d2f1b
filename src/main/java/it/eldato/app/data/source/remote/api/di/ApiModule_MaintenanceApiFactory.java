/*
 * Yields a MaintenanceApi each time get() is called, by asking retrofitProvider for a Retrofit and
 * passing it with the stored ApiModule to maintenanceApi. This class caches nothing.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.MaintenanceApi;

import retrofit2.Retrofit;

public final class ApiModule_MaintenanceApiFactory implements Factory<MaintenanceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_MaintenanceApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MaintenanceApi get() {
    return maintenanceApi(module, retrofitProvider.get());
  }

  /**
   * Stores the module and provider only; the Retrofit is requested on get(), not here.
   */
  public static ApiModule_MaintenanceApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_MaintenanceApiFactory(module, retrofitProvider);
  }

  /**
   * Rejects a null result from ApiModule.maintenanceApi with NullPointerException.
   */
  public static MaintenanceApi maintenanceApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.maintenanceApi(retrofit));
  }
}
