/*
 * Produces a ReferralApi on each get() from the held ApiModule and the Retrofit that
 * retrofitProvider supplies at that moment. Nothing is stored beyond the two references given to
 * create.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ReferralApi;

import retrofit2.Retrofit;

public final class ApiModule_ReferralApiFactory implements Factory<ReferralApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ReferralApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferralApi get() {
    return referralApi(module, retrofitProvider.get());
  }

  public static ApiModule_ReferralApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ReferralApiFactory(module, retrofitProvider);
  }

  /**
   * Also works without a factory instance. A null result from ApiModule.referralApi raises
   * NullPointerException.
   */
  public static ReferralApi referralApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.referralApi(retrofit));
  }
}
