/*
 * Supplies the Boolean entry that marks BillSelectionForBankTransferPaymentViewModel in the Hilt
 * view-model key set; get boxes the result of the static provide, which forwards to
 * KeyModule.provide.
 */
package it.eldato.app.presentation.bills.payment;

import dagger.internal.Factory;

public final class BillSelectionForBankTransferPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillSelectionForBankTransferPaymentViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillSelectionForBankTransferPaymentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class creates the single factory only when create first touches it, and
   * class initialization runs that creation once.
   */
  private static final class InstanceHolder {
    static final BillSelectionForBankTransferPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillSelectionForBankTransferPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
