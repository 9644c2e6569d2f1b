/*
 * Supplies CmsContentApi by passing Retrofit to ApiModule.cmsContentApi. The module is stored at
 * create and the Retrofit provider is consulted on every get(). The static cmsContentApi method is
 * the one place where the module call and null check happen.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.CmsContentApi;

import retrofit2.Retrofit;

public final class ApiModule_CmsContentApiFactory implements Factory<CmsContentApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_CmsContentApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CmsContentApi get() {
    // Retrofit is resolved here on each call, then handed to the static method.
    return cmsContentApi(module, retrofitProvider.get());
  }

  public static ApiModule_CmsContentApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_CmsContentApiFactory(module, retrofitProvider);
  }

  public static CmsContentApi cmsContentApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.cmsContentApi(retrofit));
  }
}
