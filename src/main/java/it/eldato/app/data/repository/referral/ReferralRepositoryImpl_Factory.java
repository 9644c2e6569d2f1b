/*
 * Builds ReferralRepositoryImpl objects for Dagger from a referral API, a ProfileRepository and an
 * AdviceRepository. create() wraps the three providers in a factory. Each get() takes one value
 * from each provider and hands them to newInstance(), which constructs a new repository on every
 * call.
 */
package it.eldato.app.data.repository.referral;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ReferralApi;
import it.eldato.app.dataaccess.repository.advice.AdviceRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;

public final class ReferralRepositoryImpl_Factory implements Factory<ReferralRepositoryImpl> {
  private final Provider<ReferralApi> referralApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AdviceRepository> adviceRepositoryProvider;

  private ReferralRepositoryImpl_Factory(Provider<ReferralApi> referralApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdviceRepository> adviceRepositoryProvider) {
    this.referralApiProvider = referralApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.adviceRepositoryProvider = adviceRepositoryProvider;
  }

  /**
   * Providers are read in argument order: referral API, then profile repository, then advice
   * repository. If one throws, the providers after it are not read.
   */
  @Override
  public ReferralRepositoryImpl get() {
    return newInstance(referralApiProvider.get(), profileRepositoryProvider.get(), adviceRepositoryProvider.get());
  }

  public static ReferralRepositoryImpl_Factory create(
      Provider<ReferralApi> referralApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AdviceRepository> adviceRepositoryProvider) {
    return new ReferralRepositoryImpl_Factory(referralApiProvider, profileRepositoryProvider, adviceRepositoryProvider);
  }

  /**
   * Takes the dependencies directly, so callers that already hold them can skip the providers.
   */
  public static ReferralRepositoryImpl newInstance(ReferralApi referralApi,
      ProfileRepository profileRepository, AdviceRepository adviceRepository) {
    return new ReferralRepositoryImpl(referralApi, profileRepository, adviceRepository);
  }
}
