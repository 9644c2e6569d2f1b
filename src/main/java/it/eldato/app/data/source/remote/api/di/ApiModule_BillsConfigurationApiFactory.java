/*
 * Supplies BillsConfigurationApi by passing Retrofit to ApiModule.billsConfigurationApi. create
 * stores the module and the Retrofit provider without resolving anything. Each get() then reads
 * Retrofit and delegates to the static billsConfigurationApi method, which can also be used
 * directly with explicit arguments.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.BillsConfigurationApi;

import retrofit2.Retrofit;

public final class ApiModule_BillsConfigurationApiFactory implements Factory<BillsConfigurationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_BillsConfigurationApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BillsConfigurationApi get() {
    // The provider is read on every call, so Retrofit is never cached inside this factory.
    return billsConfigurationApi(module, retrofitProvider.get());
  }

  public static ApiModule_BillsConfigurationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_BillsConfigurationApiFactory(module, retrofitProvider);
  }

  public static BillsConfigurationApi billsConfigurationApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides guarantees a non-null result, throwing NullPointerException if the
    // module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.billsConfigurationApi(retrofit));
  }
}
