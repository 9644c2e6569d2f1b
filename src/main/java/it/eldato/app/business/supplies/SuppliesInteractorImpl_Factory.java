/*
 * Builds SuppliesInteractorImpl instances for Dagger from two providers, one for
 * SuppliesRepository and one for BusinessContinuityRepository. The providers are stored when the
 * factory is made, through the public constructor or the static create. Each get reads both
 * providers and hands the values to newInstance, which runs the interactor's constructor.
 */
package it.eldato.app.business.supplies;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.supplies.SuppliesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SuppliesInteractorImpl_Factory implements Factory<SuppliesInteractorImpl> {
  private final Provider<SuppliesRepository> suppliesRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  public SuppliesInteractorImpl_Factory(
      Provider<SuppliesRepository> suppliesRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.suppliesRepositoryProvider = suppliesRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public SuppliesInteractorImpl get() {
    // Both providers are asked again on every call, so whether two interactors share a repository
    // is decided by the providers, not by this factory.
    return newInstance(suppliesRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static SuppliesInteractorImpl_Factory create(
      Provider<SuppliesRepository> suppliesRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new SuppliesInteractorImpl_Factory(suppliesRepositoryProvider, businessContinuityRepositoryProvider);
  }

  // Lets code that already holds both repositories build an interactor without any providers; get
  // uses it too, so there is one construction path.
  public static SuppliesInteractorImpl newInstance(SuppliesRepository suppliesRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new SuppliesInteractorImpl(suppliesRepository, businessContinuityRepository);
  }
}
