/*
 * Produces ConsumptionDiaryInteractorImpl for Dagger, which needs six repositories: diary, supply
 * consumptions, partner content, supply, bills grouping and current profile. create captures one
 * provider for each in a factory whose constructor is private. get resolves all six on every call
 * and passes them to newInstance, the single place the interactor is constructed. The parameter
 * order is the same in create, the constructor and newInstance, so a change to the interactor's
 * constructor must be mirrored in all three.
 */
package it.eldato.app.business.ddc;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.bills.grouping.BillsGroupingRepository;
import it.eldato.app.dataaccess.repository.ddc.ConsumptionDiaryRepository;
import it.eldato.app.dataaccess.repository.partnersession.PartnerContentRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class ConsumptionDiaryInteractorImpl_Factory implements Factory<ConsumptionDiaryInteractorImpl> {
  /**
   * Each field keeps a provider rather than a value, so nothing is resolved until get runs.
   */
  private final Provider<ConsumptionDiaryRepository> consumptionDiaryRepositoryProvider;

  private final Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider;

  private final Provider<PartnerContentRepository> partnerContentRepositoryProvider;

  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private final Provider<BillsGroupingRepository> billsGroupingRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  /**
   * Private so that create stays the only entry point; each field is assigned from the matching
   * argument.
   */
  private ConsumptionDiaryInteractorImpl_Factory(
      Provider<ConsumptionDiaryRepository> consumptionDiaryRepositoryProvider,
      Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider,
      Provider<PartnerContentRepository> partnerContentRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<BillsGroupingRepository> billsGroupingRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    this.consumptionDiaryRepositoryProvider = consumptionDiaryRepositoryProvider;
    this.supplyConsumptionsRepositoryProvider = supplyConsumptionsRepositoryProvider;
    this.partnerContentRepositoryProvider = partnerContentRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
    this.billsGroupingRepositoryProvider = billsGroupingRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
  }

  @Override
  public ConsumptionDiaryInteractorImpl get() {
    // Providers are queried left to right; if any get throws, no interactor is built and the
    // exception reaches the caller.
    return newInstance(consumptionDiaryRepositoryProvider.get(), supplyConsumptionsRepositoryProvider.get(), partnerContentRepositoryProvider.get(), supplyRepositoryProvider.get(), billsGroupingRepositoryProvider.get(), currentProfileRepositoryProvider.get());
  }

  public static ConsumptionDiaryInteractorImpl_Factory create(
      Provider<ConsumptionDiaryRepository> consumptionDiaryRepositoryProvider,
      Provider<SupplyConsumptionsRepository> supplyConsumptionsRepositoryProvider,
      Provider<PartnerContentRepository> partnerContentRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<BillsGroupingRepository> billsGroupingRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    // Argument order here must track the constructor's; since no repository type appears twice, a
    // mix-up shows as a type error.
    return new ConsumptionDiaryInteractorImpl_Factory(consumptionDiaryRepositoryProvider, supplyConsumptionsRepositoryProvider, partnerContentRepositoryProvider, supplyRepositoryProvider, billsGroupingRepositoryProvider, currentProfileRepositoryProvider);
  }

  /**
   * Bypasses the providers, so callers already holding all six repositories can build the
   * interactor without Dagger.
   */
  public static ConsumptionDiaryInteractorImpl newInstance(
      ConsumptionDiaryRepository consumptionDiaryRepository,
      SupplyConsumptionsRepository supplyConsumptionsRepository,
      PartnerContentRepository partnerContentRepository, SupplyRepository supplyRepository,
      BillsGroupingRepository billsGroupingRepository,
      CurrentProfileRepository currentProfileRepository) {
    return new ConsumptionDiaryInteractorImpl(consumptionDiaryRepository, supplyConsumptionsRepository, partnerContentRepository, supplyRepository, billsGroupingRepository, currentProfileRepository);
  }
}
