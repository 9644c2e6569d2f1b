/*
 * Supplies a ServicesApi through the module method serviceApi. Each get() takes a Retrofit from
 * retrofitProvider and passes it, with the stored ApiModule, to the static serviceApi.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ServicesApi;

import retrofit2.Retrofit;

public final class ApiModule_ServiceApiFactory implements Factory<ServicesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ServiceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServicesApi get() {
    return serviceApi(module, retrofitProvider.get());
  }

  public static ApiModule_ServiceApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ServiceApiFactory(module, retrofitProvider);
  }

  /**
   * A null from ApiModule.serviceApi is rejected with NullPointerException instead of being handed
   * on to dependents.
   */
  public static ServicesApi serviceApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.serviceApi(retrofit));
  }
}
