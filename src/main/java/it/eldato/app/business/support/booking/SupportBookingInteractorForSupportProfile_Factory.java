/*
 * Supplies SupportBookingInteractorForSupportProfile instances to Dagger, using providers for the
 * booking, support utils and profile repositories. create wraps the three providers in a factory.
 * Each get resolves them in that order and hands the values to newInstance, which invokes the
 * constructor.
 */
package it.eldato.app.business.support.booking;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.ProfileRepository;
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository;
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository;

public final class SupportBookingInteractorForSupportProfile_Factory implements Factory<SupportBookingInteractorForSupportProfile> {
  private final Provider<SupportBookingRepository> supportBookingRepositoryProvider;

  private final Provider<SupportUtilsRepository> supportUtilsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Private, so the factory is obtained only through create, which passes the three providers
   * straight through.
   */
  private SupportBookingInteractorForSupportProfile_Factory(
      Provider<SupportBookingRepository> supportBookingRepositoryProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.supportBookingRepositoryProvider = supportBookingRepositoryProvider;
    this.supportUtilsRepositoryProvider = supportUtilsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SupportBookingInteractorForSupportProfile get() {
    // The providers are queried on every call rather than cached, so the factory keeps no
    // interactor and each result is a new object.
    return newInstance(supportBookingRepositoryProvider.get(), supportUtilsRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static SupportBookingInteractorForSupportProfile_Factory create(
      Provider<SupportBookingRepository> supportBookingRepositoryProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SupportBookingInteractorForSupportProfile_Factory(supportBookingRepositoryProvider, supportUtilsRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Takes already-resolved repositories in the constructor's order (booking, utils, then profile)
   * for use where no providers are involved.
   */
  public static SupportBookingInteractorForSupportProfile newInstance(
      SupportBookingRepository supportBookingRepository, SupportUtilsRepository supportUtilsRepository,
      ProfileRepository profileRepository) {
    return new SupportBookingInteractorForSupportProfile(supportBookingRepository, supportUtilsRepository, profileRepository);
  }
}
