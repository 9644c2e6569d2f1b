/*
 * Exposes KeyModule's key-set entry as a Dagger Factory. get() boxes provide(), which forwards to
 * KeyModule.provide() and therefore yields true every time.
 */
package it.eldato.app.presentation.bills.payment;

import dagger.internal.Factory;

public final class BillPaymentMethodBankTransferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillPaymentMethodBankTransferViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillPaymentMethodBankTransferViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised by the JVM on the first create() call, producing the single shared
   * stateless factory without explicit synchronisation.
   */
  private static final class InstanceHolder {
    static final BillPaymentMethodBankTransferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillPaymentMethodBankTransferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
