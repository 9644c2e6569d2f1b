/*
 * Supplies BankApi from ApiModule.bankApi, using a Retrofit pulled from the provider at each
 * get(). create only stores the module and provider. The static bankApi method holds the actual
 * work and can be called directly.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.BankApi;

import retrofit2.Retrofit;

public final class ApiModule_BankApiFactory implements Factory<BankApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_BankApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankApi get() {
    // Retrofit is resolved lazily here, so get() is the first point where the Retrofit provider
    // runs.
    return bankApi(module, retrofitProvider.get());
  }

  public static ApiModule_BankApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_BankApiFactory(module, retrofitProvider);
  }

  public static BankApi bankApi(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, so BankApi consumers never see null.
    return Preconditions.checkNotNullFromProvides(instance.bankApi(retrofit));
  }
}
