/*
 * Hands a Hera2GOfferApi to the dependency graph by passing a Retrofit from retrofitProvider,
 * together with the stored ApiModule, to the static hera2GOfferApi method. This class keeps no
 * result, so each get() asks the provider and the module again.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.Hera2GOfferApi;

import retrofit2.Retrofit;

public final class ApiModule_Hera2GOfferApiFactory implements Factory<Hera2GOfferApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_Hera2GOfferApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Hera2GOfferApi get() {
    return hera2GOfferApi(module, retrofitProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory. The provider is not
   * resolved here, only inside get().
   */
  public static ApiModule_Hera2GOfferApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Hera2GOfferApiFactory(module, retrofitProvider);
  }

  /**
   * Throws NullPointerException when ApiModule.hera2GOfferApi returns null, so a null never
   * reaches a dependent.
   */
  public static Hera2GOfferApi hera2GOfferApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.hera2GOfferApi(retrofit));
  }
}
