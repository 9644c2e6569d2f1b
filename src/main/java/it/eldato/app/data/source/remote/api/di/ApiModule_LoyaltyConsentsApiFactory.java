/*
 * Produces a LoyaltyApi through the module method loyaltyConsentsApi. Each get() pulls a Retrofit
 * from retrofitProvider and hands it, with the held ApiModule, to the static method of that name.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LoyaltyApi;

import retrofit2.Retrofit;

public final class ApiModule_LoyaltyConsentsApiFactory implements Factory<LoyaltyApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_LoyaltyConsentsApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApi get() {
    return loyaltyConsentsApi(module, retrofitProvider.get());
  }

  public static ApiModule_LoyaltyConsentsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_LoyaltyConsentsApiFactory(module, retrofitProvider);
  }

  /**
   * The static form lets a caller that already holds a Retrofit skip the provider. A null from the
   * module throws NullPointerException.
   */
  public static LoyaltyApi loyaltyConsentsApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.loyaltyConsentsApi(retrofit));
  }
}
