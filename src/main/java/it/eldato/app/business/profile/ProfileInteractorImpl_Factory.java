/*
 * Supplies ProfileInteractorImpl instances through Dagger's Factory contract, wiring in three
 * repositories: the profile store, the current-profile store and the profile-linking store. create
 * captures three providers, and get resolves each of them and forwards the results to newInstance.
 * newInstance is the only place in this class that calls the constructor, and callers outside the
 * graph can use it to build the same object directly.
 */
package it.eldato.app.business.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;

public final class ProfileInteractorImpl_Factory implements Factory<ProfileInteractorImpl> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider;

  /**
   * The constructor is private, so factories come only from create. The three providers are stored
   * as given, with no checks here.
   */
  private ProfileInteractorImpl_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.profileLinkingRepositoryProvider = profileLinkingRepositoryProvider;
  }

  @Override
  public ProfileInteractorImpl get() {
    // The providers are resolved left to right in argument order: profile, then current profile,
    // then linking. Nothing is cached, so every call builds a fresh interactor.
    return newInstance(profileRepositoryProvider.get(), currentProfileRepositoryProvider.get(), profileLinkingRepositoryProvider.get());
  }

  public static ProfileInteractorImpl_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<ProfileLinkingRepository> profileLinkingRepositoryProvider) {
    return new ProfileInteractorImpl_Factory(profileRepositoryProvider, currentProfileRepositoryProvider, profileLinkingRepositoryProvider);
  }

  public static ProfileInteractorImpl newInstance(ProfileRepository profileRepository,
      CurrentProfileRepository currentProfileRepository,
      ProfileLinkingRepository profileLinkingRepository) {
    return new ProfileInteractorImpl(profileRepository, currentProfileRepository, profileLinkingRepository);
  }
}
