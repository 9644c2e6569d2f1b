/*
 * Delivers a RechargeServiceApi: each get() takes a Retrofit from retrofitProvider and passes it,
 * with the held ApiModule, to provideRechargeService. That method's result is returned unless it
 * is null.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.RechargeServiceApi;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRechargeServiceFactory implements Factory<RechargeServiceApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProvideRechargeServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RechargeServiceApi get() {
    return provideRechargeService(module, retrofitProvider.get());
  }

  /**
   * This is the sole way to build the factory, since the constructor is private. The provider is
   * not called here.
   */
  public static ApiModule_ProvideRechargeServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRechargeServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from ApiModule.provideRechargeService throws NullPointerException instead of being
   * handed on.
   */
  public static RechargeServiceApi provideRechargeService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideRechargeService(retrofit));
  }
}
