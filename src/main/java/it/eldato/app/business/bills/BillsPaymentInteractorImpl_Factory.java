/*
 * Creates BillsPaymentInteractorImpl objects. get resolves the BillsPaymentRepository provider
 * kept by create and hands the result to newInstance, which calls the constructor.
 */
package it.eldato.app.business.bills;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.bills.BillsPaymentRepository;

public final class BillsPaymentInteractorImpl_Factory implements Factory<BillsPaymentInteractorImpl> {
  private final Provider<BillsPaymentRepository> billsPaymentRepositoryProvider;

  /**
   * Private, so callers go through create. The provider is stored without being called until get
   * runs.
   */
  private BillsPaymentInteractorImpl_Factory(
      Provider<BillsPaymentRepository> billsPaymentRepositoryProvider) {
    this.billsPaymentRepositoryProvider = billsPaymentRepositoryProvider;
  }

  @Override
  public BillsPaymentInteractorImpl get() {
    return newInstance(billsPaymentRepositoryProvider.get());
  }

  public static BillsPaymentInteractorImpl_Factory create(
      Provider<BillsPaymentRepository> billsPaymentRepositoryProvider) {
    return new BillsPaymentInteractorImpl_Factory(billsPaymentRepositoryProvider);
  }

  public static BillsPaymentInteractorImpl newInstance(
      BillsPaymentRepository billsPaymentRepository) {
    return new BillsPaymentInteractorImpl(billsPaymentRepository);
  }
}
