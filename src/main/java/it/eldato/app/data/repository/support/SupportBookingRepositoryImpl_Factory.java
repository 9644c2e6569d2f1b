/*
 * Produces SupportBookingRepositoryImpl objects for Dagger from the app context, the support
 * booking API, the internal session repository and the profile repository. The factory stores
 * providers when it is created and resolves them only inside get(). get() passes the four values
 * through newInstance to the constructor and returns a new repository each time.
 */
package it.eldato.app.data.repository.support;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.source.remote.api.SupportBookingApi;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;

public final class SupportBookingRepositoryImpl_Factory implements Factory<SupportBookingRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<SupportBookingApi> bookingApiProvider;

  /**
   * InternalSessionRepository comes from the data.repository.session package, not from a
   * dataaccess interface. It is forwarded as the third constructor argument.
   */
  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private SupportBookingRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SupportBookingApi> bookingApiProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.bookingApiProvider = bookingApiProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SupportBookingRepositoryImpl get() {
    // Providers are read left to right in constructor order. An exception from any provider
    // propagates out of get(), and no repository is built.
    return newInstance(appContextProvider.get(), bookingApiProvider.get(), sessionRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static SupportBookingRepositoryImpl_Factory create(
      Provider<Context> appContextProvider, Provider<SupportBookingApi> bookingApiProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SupportBookingRepositoryImpl_Factory(appContextProvider, bookingApiProvider, sessionRepositoryProvider, profileRepositoryProvider);
  }

  public static SupportBookingRepositoryImpl newInstance(Context appContext,
      SupportBookingApi bookingApi, InternalSessionRepository sessionRepository,
      ProfileRepository profileRepository) {
    return new SupportBookingRepositoryImpl(appContext, bookingApi, sessionRepository, profileRepository);
  }
}
