/*
 * Assembles BillsInteractorImpl from three sources: the bills, supply and business continuity
 * repositories. create keeps one provider for each, and get resolves all three and passes them to
 * newInstance. Each get call produces a new interactor, and the factory holds only the providers.
 */
package it.eldato.app.business.bills;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.bills.BillsRepository;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class BillsInteractorImpl_Factory implements Factory<BillsInteractorImpl> {
  private final Provider<BillsRepository> billsRepositoryProvider;

  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  private BillsInteractorImpl_Factory(Provider<BillsRepository> billsRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.billsRepositoryProvider = billsRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the bills provider runs first, then supply, then
   * business continuity. If one throws, the later providers are never asked and no interactor is
   * built.
   */
  @Override
  public BillsInteractorImpl get() {
    return newInstance(billsRepositoryProvider.get(), supplyRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static BillsInteractorImpl_Factory create(
      Provider<BillsRepository> billsRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new BillsInteractorImpl_Factory(billsRepositoryProvider, supplyRepositoryProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Parameter order mirrors the BillsInteractorImpl constructor. All three types differ, so a
   * mismatched call will not compile.
   */
  public static BillsInteractorImpl newInstance(BillsRepository billsRepository,
      SupplyRepository supplyRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new BillsInteractorImpl(billsRepository, supplyRepository, businessContinuityRepository);
  }
}
