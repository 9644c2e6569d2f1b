/*
 * Hands out SupportApi instances built by ApiModule.supportApi from a Retrofit that is fetched
 * from its provider on each get(). The factory stores only the module and the provider, never a
 * built API.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupportApi;

import retrofit2.Retrofit;

public final class ApiModule_SupportApiFactory implements Factory<SupportApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_SupportApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportApi get() {
    return supportApi(module, retrofitProvider.get());
  }

  public static ApiModule_SupportApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_SupportApiFactory(module, retrofitProvider);
  }

  public static SupportApi supportApi(ApiModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so a null SupportApi never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.supportApi(retrofit));
  }
}
