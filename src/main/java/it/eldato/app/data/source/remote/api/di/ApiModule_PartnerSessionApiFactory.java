/*
 * Supplies a PartnerSessionApi: get() first resolves retrofitProvider, then calls the static
 * partnerSessionApi with the held ApiModule. Each request therefore reaches the module method
 * anew.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.PartnerSessionApi;

import retrofit2.Retrofit;

public final class ApiModule_PartnerSessionApiFactory implements Factory<PartnerSessionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_PartnerSessionApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PartnerSessionApi get() {
    return partnerSessionApi(module, retrofitProvider.get());
  }

  /**
   * Keeps the module and provider references as given; the provider is first asked for a Retrofit
   * only inside get().
   */
  public static ApiModule_PartnerSessionApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_PartnerSessionApiFactory(module, retrofitProvider);
  }

  /**
   * Fails with NullPointerException if ApiModule.partnerSessionApi returns null.
   */
  public static PartnerSessionApi partnerSessionApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.partnerSessionApi(retrofit));
  }
}
