/*
 * Builds SupportBookingInteractorForCurrentProfile objects for Dagger from two repository
 * providers kept in fields. create stores the providers. get resolves each provider on every call
 * and passes the results to newInstance, which calls the constructor directly.
 */
package it.eldato.app.business.support.booking;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository;

public final class SupportBookingInteractorForCurrentProfile_Factory implements Factory<SupportBookingInteractorForCurrentProfile> {
  private final Provider<SupportBookingRepository> supportBookingRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private SupportBookingInteractorForCurrentProfile_Factory(
      Provider<SupportBookingRepository> supportBookingRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    this.supportBookingRepositoryProvider = supportBookingRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
  }

  @Override
  public SupportBookingInteractorForCurrentProfile get() {
    // Each call asks both providers again and builds a new interactor, so two calls give two
    // distinct objects. The arguments follow the constructor's order, booking repository first.
    return newInstance(supportBookingRepositoryProvider.get(), currentProfileRepositoryProvider.get());
  }

  public static SupportBookingInteractorForCurrentProfile_Factory create(
      Provider<SupportBookingRepository> supportBookingRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    return new SupportBookingInteractorForCurrentProfile_Factory(supportBookingRepositoryProvider, currentProfileRepositoryProvider);
  }

  /**
   * Static so callers that already hold the repositories can build an interactor without any
   * providers.
   */
  public static SupportBookingInteractorForCurrentProfile newInstance(
      SupportBookingRepository supportBookingRepository,
      CurrentProfileRepository currentProfileRepository) {
    return new SupportBookingInteractorForCurrentProfile(supportBookingRepository, currentProfileRepository);
  }
}
