/*
 * Constructs ConsumptionInteractorImpl for Dagger from a consumption repository and a
 * supply-consumptions repository. The private constructor forces use of create, which stores both
 * providers. get resolves them in turn and hands them to newInstance, so construction happens in
 * one place.
 */
package it.eldato.app.business.consumption;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.consumption.ConsumptionRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository;

public final class ConsumptionInteractorImpl_Factory implements Factory<ConsumptionInteractorImpl> {
  private final Provider<ConsumptionRepository> consumptionRepositoryProvider;

  /**
   * Both provider fields are final, so the factory's dependency sources cannot change after
   * create.
   */
  private final Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider;

  private ConsumptionInteractorImpl_Factory(
      Provider<ConsumptionRepository> consumptionRepositoryProvider,
      Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider) {
    this.consumptionRepositoryProvider = consumptionRepositoryProvider;
    this.supplyConsumptionsRepositoryProvider = supplyConsumptionsRepositoryProvider;
  }

  @Override
  public ConsumptionInteractorImpl get() {
    // Order matches the ConsumptionInteractorImpl constructor: the consumption repository, then
    // the supply-consumptions repository.
    return newInstance(consumptionRepositoryProvider.get(), supplyConsumptionsRepositoryProvider.get());
  }

  public static ConsumptionInteractorImpl_Factory create(
      Provider<ConsumptionRepository> consumptionRepositoryProvider,
      Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider) {
    return new ConsumptionInteractorImpl_Factory(consumptionRepositoryProvider, supplyConsumptionsRepositoryProvider);
  }

  /**
   * Static, so callers holding concrete repositories can construct the interactor directly.
   */
  public static ConsumptionInteractorImpl newInstance(ConsumptionRepository consumptionRepository,
      SupplyConsumptionsRepository supplyConsumptionsRepository) {
    return new ConsumptionInteractorImpl(consumptionRepository, supplyConsumptionsRepository);
  }
}
