/*
 * Builds SupportRequestRepositoryImpl objects from four dependencies: the support API, the support
 * utilities repository, the support booking repository and the profile repository. Unlike the
 * booking and utils factories, it takes no Context. Providers are kept until get(), which resolves
 * all four, hands them to newInstance and returns a new repository on each call.
 */
package it.eldato.app.data.repository.support;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupportApi;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;
import it.eldato.app.dataaccess.repository.support.SupportBookingRepository;
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository;

public final class SupportRequestRepositoryImpl_Factory implements Factory<SupportRequestRepositoryImpl> {
  private final Provider<SupportApi> supportApiProvider;

  /**
   * Both repository dependencies use the dataaccess interface types SupportUtilsRepository and
   * SupportBookingRepository. The objects received are whatever the providers return for those
   * types, not necessarily the Impl classes built in this package.
   */
  private final Provider<SupportUtilsRepository> supportUtilsRepositoryProvider;

  private final Provider<SupportBookingRepository> supportBookingRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private SupportRequestRepositoryImpl_Factory(Provider<SupportApi> supportApiProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<SupportBookingRepository> supportBookingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.supportApiProvider = supportApiProvider;
    this.supportUtilsRepositoryProvider = supportUtilsRepositoryProvider;
    this.supportBookingRepositoryProvider = supportBookingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SupportRequestRepositoryImpl get() {
    // If the providers build their objects on demand, resolving the utils and booking repositories
    // here also builds their own dependencies, in left-to-right order.
    return newInstance(supportApiProvider.get(), supportUtilsRepositoryProvider.get(), supportBookingRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static SupportRequestRepositoryImpl_Factory create(
      Provider<SupportApi> supportApiProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<SupportBookingRepository> supportBookingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new SupportRequestRepositoryImpl_Factory(supportApiProvider, supportUtilsRepositoryProvider, supportBookingRepositoryProvider, profileRepositoryProvider);
  }

  public static SupportRequestRepositoryImpl newInstance(SupportApi supportApi,
      SupportUtilsRepository supportUtilsRepository,
      SupportBookingRepository supportBookingRepository, ProfileRepository profileRepository) {
    return new SupportRequestRepositoryImpl(supportApi, supportUtilsRepository, supportBookingRepository, profileRepository);
  }
}
