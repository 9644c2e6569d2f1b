/*
 * Presents KeyModule's key-set entry as a Dagger Factory. get() boxes provide(), which delegates
 * to KeyModule.provide() and so returns true on every call.
 */
package it.eldato.app.presentation.bills.payment;

import dagger.internal.Factory;

public final class BillSelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillSelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillSelectPaymentMethodViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised by the JVM on the first create() call, giving one shared stateless factory without
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final BillSelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillSelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
