/*
 * Supplies SupportUtilsInteractorImpl objects to Dagger, building each from three repositories:
 * support utils, supply and current profile. create captures their providers. get resolves all
 * three in that order on every call and passes them to newInstance, which invokes the constructor.
 * The factory holds no interactor between calls.
 */
package it.eldato.app.business.support.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository;

public final class SupportUtilsInteractorImpl_Factory implements Factory<SupportUtilsInteractorImpl> {
  /**
   * The three final provider fields are set once in the constructor and read on every get.
   */
  private final Provider<SupportUtilsRepository> supportUtilsRepositoryProvider;

  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private SupportUtilsInteractorImpl_Factory(
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    this.supportUtilsRepositoryProvider = supportUtilsRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
  }

  @Override
  public SupportUtilsInteractorImpl get() {
    // The resolution order matches the constructor's parameter order, and each call produces a new
    // interactor.
    return newInstance(supportUtilsRepositoryProvider.get(), supplyRepositoryProvider.get(), currentProfileRepositoryProvider.get());
  }

  public static SupportUtilsInteractorImpl_Factory create(
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    return new SupportUtilsInteractorImpl_Factory(supportUtilsRepositoryProvider, supplyRepositoryProvider, currentProfileRepositoryProvider);
  }

  /**
   * Static constructor wrapper for callers that already hold the three repositories.
   */
  public static SupportUtilsInteractorImpl newInstance(
      SupportUtilsRepository supportUtilsRepository, SupplyRepository supplyRepository,
      CurrentProfileRepository currentProfileRepository) {
    return new SupportUtilsInteractorImpl(supportUtilsRepository, supplyRepository, currentProfileRepository);
  }
}
