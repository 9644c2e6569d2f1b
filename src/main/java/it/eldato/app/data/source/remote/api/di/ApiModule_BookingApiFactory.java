/*
 * Supplies SupportBookingApi through ApiModule.bookingApi, so the factory and method names differ
 * from the returned type. Retrofit comes from a provider that is read on each get(), while the
 * module instance is fixed at create.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupportBookingApi;

import retrofit2.Retrofit;

public final class ApiModule_BookingApiFactory implements Factory<SupportBookingApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_BookingApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SupportBookingApi get() {
    // The provider's Retrofit is fetched at call time and passed to bookingApi with the stored
    // module.
    return bookingApi(module, retrofitProvider.get());
  }

  public static ApiModule_BookingApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_BookingApiFactory(module, retrofitProvider);
  }

  public static SupportBookingApi bookingApi(ApiModule instance, Retrofit retrofit) {
    // A null SupportBookingApi from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bookingApi(retrofit));
  }
}
