/*
 * Supplies BillsPaymentApi from ApiModule.billsPaymentApi, using Retrofit from its provider.
 * Nothing is resolved in create. Each get() reads Retrofit and calls the static billsPaymentApi
 * method, which does the module call and the null check.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.BillsPaymentApi;

import retrofit2.Retrofit;

public final class ApiModule_BillsPaymentApiFactory implements Factory<BillsPaymentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_BillsPaymentApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillsPaymentApi get() {
    // Retrofit is requested fresh from the provider on each invocation before the module call.
    return billsPaymentApi(module, retrofitProvider.get());
  }

  public static ApiModule_BillsPaymentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_BillsPaymentApiFactory(module, retrofitProvider);
  }

  public static BillsPaymentApi billsPaymentApi(ApiModule instance, Retrofit retrofit) {
    // If the module yields null, this throws NullPointerException rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.billsPaymentApi(retrofit));
  }
}
