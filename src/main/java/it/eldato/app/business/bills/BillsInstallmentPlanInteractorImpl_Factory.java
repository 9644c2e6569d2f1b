/*
 * Builds BillsInstallmentPlanInteractorImpl instances for injection from a single
 * BillsInstallmentPlanRepository dependency. create stores the provider, and get resolves it on
 * each call and passes the repository to newInstance. Beyond that provider, the factory holds no
 * interactor or repository state.
 */
package it.eldato.app.business.bills;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.bills.BillsInstallmentPlanRepository;

public final class BillsInstallmentPlanInteractorImpl_Factory implements Factory<BillsInstallmentPlanInteractorImpl> {
  private final Provider<BillsInstallmentPlanRepository> billsInstallmentPlanRepositoryProvider;

  private BillsInstallmentPlanInteractorImpl_Factory(
      Provider<BillsInstallmentPlanRepository> billsInstallmentPlanRepositoryProvider) {
    this.billsInstallmentPlanRepositoryProvider = billsInstallmentPlanRepositoryProvider;
  }

  /**
   * If the provider fails, the failure propagates from here and no interactor is created.
   */
  @Override
  public BillsInstallmentPlanInteractorImpl get() {
    return newInstance(billsInstallmentPlanRepositoryProvider.get());
  }

  public static BillsInstallmentPlanInteractorImpl_Factory create(
      Provider<BillsInstallmentPlanRepository> billsInstallmentPlanRepositoryProvider) {
    return new BillsInstallmentPlanInteractorImpl_Factory(billsInstallmentPlanRepositoryProvider);
  }

  public static BillsInstallmentPlanInteractorImpl newInstance(
      BillsInstallmentPlanRepository billsInstallmentPlanRepository) {
    return new BillsInstallmentPlanInteractorImpl(billsInstallmentPlanRepository);
  }
}
