/*
 * Returns a ProfileApi from ApiModule.profileApi, passing it the Retrofit that retrofitProvider
 * gives at each get(). This class stores only the two references passed to create.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ProfileApi;

import retrofit2.Retrofit;

public final class ApiModule_ProfileApiFactory implements Factory<ProfileApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_ProfileApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    return profileApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProfileApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProfileApiFactory(module, retrofitProvider);
  }

  /**
   * The null check makes a missing ProfileApi fail here, with NullPointerException, rather than
   * later in whatever depends on it.
   */
  public static ProfileApi profileApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.profileApi(retrofit));
  }
}
