/*
 * Builds SupplyInteractorImpl objects for Dagger from three repositories: supplies, supply
 * consumptions and business continuity. create keeps one provider for each, and get resolves all
 * three and passes them to newInstance, which calls the constructor in the same order. The same
 * interactor can be built outside the graph by calling newInstance with repositories already in
 * hand.
 */
package it.eldato.app.business.supplies;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class SupplyInteractorImpl_Factory implements Factory<SupplyInteractorImpl> {
  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private final Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  private SupplyInteractorImpl_Factory(Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.supplyRepositoryProvider = supplyRepositoryProvider;
    this.supplyConsumptionsRepositoryProvider = supplyConsumptionsRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public SupplyInteractorImpl get() {
    // Each provider is resolved once per call, left to right: supply, then consumptions, then
    // continuity. Nothing is cached, so each call returns a separate interactor.
    return newInstance(supplyRepositoryProvider.get(), supplyConsumptionsRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static SupplyInteractorImpl_Factory create(
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new SupplyInteractorImpl_Factory(supplyRepositoryProvider, supplyConsumptionsRepositoryProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Parameter order mirrors the constructor's and must stay in step with get. Because the three
   * types differ, a mismatched order fails to compile rather than wiring the wrong repository.
   */
  public static SupplyInteractorImpl newInstance(SupplyRepository supplyRepository,
      SupplyConsumptionsRepository supplyConsumptionsRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new SupplyInteractorImpl(supplyRepository, supplyConsumptionsRepository, businessContinuityRepository);
  }
}
