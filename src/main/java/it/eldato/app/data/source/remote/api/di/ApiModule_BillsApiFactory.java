/*
 * Supplies BillsApi by handing a Retrofit instance to ApiModule.billsApi. The Retrofit provider is
 * queried only in get(), and the module object is fixed at create. The static billsApi method is
 * the shared path for both uses.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.BillsApi;

import retrofit2.Retrofit;

public final class ApiModule_BillsApiFactory implements Factory<BillsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_BillsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillsApi get() {
    // Retrofit is obtained at call time, then passed with the stored module to billsApi.
    return billsApi(module, retrofitProvider.get());
  }

  public static ApiModule_BillsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_BillsApiFactory(module, retrofitProvider);
  }

  public static BillsApi billsApi(ApiModule instance, Retrofit retrofit) {
    // A null BillsApi from the module turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.billsApi(retrofit));
  }
}
