/*
 * Produces ReferralInteractorImpl objects for the dependency graph from a profile repository
 * provider and a referral repository provider. create stores both providers, and each get call
 * draws one value from each and hands them to newInstance, which builds the interactor.
 */
package it.eldato.app.business.referral;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.ProfileRepository;
import it.eldato.app.dataaccess.repository.referral.ReferralRepository;

public final class ReferralInteractorImpl_Factory implements Factory<ReferralInteractorImpl> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ReferralRepository> referralRepositoryProvider;

  private ReferralInteractorImpl_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.referralRepositoryProvider = referralRepositoryProvider;
  }

  @Override
  public ReferralInteractorImpl get() {
    // Resolves the profile repository before the referral repository, following Java's
    // left-to-right argument order. No instance is cached, so every call yields a new interactor.
    return newInstance(profileRepositoryProvider.get(), referralRepositoryProvider.get());
  }

  public static ReferralInteractorImpl_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ReferralRepository> referralRepositoryProvider) {
    return new ReferralInteractorImpl_Factory(profileRepositoryProvider, referralRepositoryProvider);
  }

  public static ReferralInteractorImpl newInstance(ProfileRepository profileRepository,
      ReferralRepository referralRepository) {
    return new ReferralInteractorImpl(profileRepository, referralRepository);
  }
}
