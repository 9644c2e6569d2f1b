/*
 * Builds a LabelTranscodingApi on demand: get() resolves retrofitProvider and passes the Retrofit,
 * with the held ApiModule, to labelTranscodingApi. Nothing is kept between calls.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LabelTranscodingApi;

import retrofit2.Retrofit;

public final class ApiModule_LabelTranscodingApiFactory implements Factory<LabelTranscodingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_LabelTranscodingApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LabelTranscodingApi get() {
    return labelTranscodingApi(module, retrofitProvider.get());
  }

  /**
   * This is the only entry point, because the constructor is private. It stores the arguments and
   * does not call the provider yet.
   */
  public static ApiModule_LabelTranscodingApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_LabelTranscodingApiFactory(module, retrofitProvider);
  }

  /**
   * Can also be called without a factory when a Retrofit is already at hand. A null from the
   * module method raises NullPointerException.
   */
  public static LabelTranscodingApi labelTranscodingApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.labelTranscodingApi(retrofit));
  }
}
