/*
 * Produces WaterQualityApi instances by handing a provider-supplied Retrofit to
 * ApiModule.waterQualityApi on each get(). create() only stores its two arguments, so dependencies
 * are resolved lazily at get() time.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.WaterQualityApi;

import retrofit2.Retrofit;

public final class ApiModule_WaterQualityApiFactory implements Factory<WaterQualityApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Private so that create() is the single entry point for building the factory.
   */
  private ApiModule_WaterQualityApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WaterQualityApi get() {
    return waterQualityApi(module, retrofitProvider.get());
  }

  public static ApiModule_WaterQualityApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_WaterQualityApiFactory(module, retrofitProvider);
  }

  public static WaterQualityApi waterQualityApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.waterQualityApi(retrofit));
  }
}
