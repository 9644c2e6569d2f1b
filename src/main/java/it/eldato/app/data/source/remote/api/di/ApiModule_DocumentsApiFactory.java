/*
 * Supplies DocumentsApi by passing Retrofit to ApiModule.documentsApi. create holds the module and
 * the Retrofit provider. Each get() asks the provider for Retrofit and delegates to the static
 * documentsApi method, which can also be called directly.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.DocumentsApi;

import retrofit2.Retrofit;

public final class ApiModule_DocumentsApiFactory implements Factory<DocumentsApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_DocumentsApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DocumentsApi get() {
    // Retrofit is read from the provider on every call rather than stored.
    return documentsApi(module, retrofitProvider.get());
  }

  public static ApiModule_DocumentsApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_DocumentsApiFactory(module, retrofitProvider);
  }

  public static DocumentsApi documentsApi(ApiModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null DocumentsApi from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.documentsApi(retrofit));
  }
}
