/*
 * Supplies BaseAdviceRepository instances from a single current-profile-repository provider. get()
 * resolves that provider and passes the value to newInstance(), which calls the constructor and
 * can also be used directly.
 */
package it.eldato.app.data.repository.advice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class BaseAdviceRepository_Factory implements Factory<BaseAdviceRepository> {
  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private BaseAdviceRepository_Factory(
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
  }

  @Override
  public BaseAdviceRepository get() {
    // Resolves the profile repository afresh on each call and returns a new BaseAdviceRepository
    // each time.
    return newInstance(currentProfileRepositoryProvider.get());
  }

  public static BaseAdviceRepository_Factory create(
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    return new BaseAdviceRepository_Factory(currentProfileRepositoryProvider);
  }

  public static BaseAdviceRepository newInstance(
      CurrentProfileRepository currentProfileRepository) {
    return new BaseAdviceRepository(currentProfileRepository);
  }
}
