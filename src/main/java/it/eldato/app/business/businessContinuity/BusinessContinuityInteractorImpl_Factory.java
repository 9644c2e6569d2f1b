/*
 * Supplies BusinessContinuityInteractorImpl to Dagger from a single repository provider. create
 * wraps the provider in a factory, get resolves it on each call, and newInstance does the actual
 * construction.
 */
package it.eldato.app.business.businessContinuity;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;

public final class BusinessContinuityInteractorImpl_Factory implements Factory<BusinessContinuityInteractorImpl> {
  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  private BusinessContinuityInteractorImpl_Factory(
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public BusinessContinuityInteractorImpl get() {
    // The factory caches nothing, so whether the repository is shared across calls depends on the
    // provider passed to create.
    return newInstance(businessContinuityRepositoryProvider.get());
  }

  public static BusinessContinuityInteractorImpl_Factory create(
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new BusinessContinuityInteractorImpl_Factory(businessContinuityRepositoryProvider);
  }

  /**
   * Usable without any provider when the repository is already at hand.
   */
  public static BusinessContinuityInteractorImpl newInstance(
      BusinessContinuityRepository businessContinuityRepository) {
    return new BusinessContinuityInteractorImpl(businessContinuityRepository);
  }
}
