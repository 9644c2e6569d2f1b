/*
 * Builds CurrentProfileInteractorImpl objects for Dagger. create wraps a repository provider in a
 * factory, and each get call asks that provider for a repository and passes it to newInstance,
 * which calls the constructor.
 */
package it.eldato.app.business.profile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class CurrentProfileInteractorImpl_Factory implements Factory<CurrentProfileInteractorImpl> {
  /**
   * The factory keeps this provider for its whole lifetime and queries it again on every get.
   * Whether separate instances share one repository therefore depends on how the provider is
   * bound.
   */
  private final Provider<CurrentProfileRepository> profileRepositoryProvider;

  private CurrentProfileInteractorImpl_Factory(
      Provider<CurrentProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CurrentProfileInteractorImpl get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static CurrentProfileInteractorImpl_Factory create(
      Provider<CurrentProfileRepository> profileRepositoryProvider) {
    return new CurrentProfileInteractorImpl_Factory(profileRepositoryProvider);
  }

  public static CurrentProfileInteractorImpl newInstance(
      CurrentProfileRepository profileRepository) {
    return new CurrentProfileInteractorImpl(profileRepository);
  }
}
