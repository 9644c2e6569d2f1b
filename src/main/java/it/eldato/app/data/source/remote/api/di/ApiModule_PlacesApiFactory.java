/*
 * Provides a PlacesApi by passing the stored ApiModule and a Retrofit taken from retrofitProvider
 * to placesApi on every get(). The factory holds no result of its own.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.PlacesApi;

import retrofit2.Retrofit;

public final class ApiModule_PlacesApiFactory implements Factory<PlacesApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_PlacesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlacesApi get() {
    return placesApi(module, retrofitProvider.get());
  }

  public static ApiModule_PlacesApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_PlacesApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance. A null from ApiModule.placesApi is reported as
   * NullPointerException instead of being returned.
   */
  public static PlacesApi placesApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.placesApi(retrofit));
  }
}
