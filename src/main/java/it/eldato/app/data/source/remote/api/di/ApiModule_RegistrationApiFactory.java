/*
 * Gives the graph a RegistrationApi by calling ApiModule.registrationApi with a Retrofit from
 * retrofitProvider whenever get() runs. No result is cached, so each call repeats the lookup.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.RegistrationApi;

import retrofit2.Retrofit;

public final class ApiModule_RegistrationApiFactory implements Factory<RegistrationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_RegistrationApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationApi get() {
    return registrationApi(module, retrofitProvider.get());
  }

  /**
   * The private constructor makes this the entry point. The provider is kept unresolved here.
   */
  public static ApiModule_RegistrationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_RegistrationApiFactory(module, retrofitProvider);
  }

  /**
   * A null RegistrationApi fails here with NullPointerException.
   */
  public static RegistrationApi registrationApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.registrationApi(retrofit));
  }
}
