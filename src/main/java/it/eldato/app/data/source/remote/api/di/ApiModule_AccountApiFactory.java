/*
 * Supplies AccountApi by passing a Retrofit instance to ApiModule.accountApi. The module is held
 * directly, but Retrofit comes through a provider that is read on every get(). So whatever
 * instance that provider returns at call time is the one used.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.AccountApi;

import retrofit2.Retrofit;

public final class ApiModule_AccountApiFactory implements Factory<AccountApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_AccountApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    // Retrofit is fetched here rather than at create, so building the factory does not require
    // Retrofit yet.
    return accountApi(module, retrofitProvider.get());
  }

  public static ApiModule_AccountApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_AccountApiFactory(module, retrofitProvider);
  }

  public static AccountApi accountApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module's accountApi throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.accountApi(retrofit));
  }
}
