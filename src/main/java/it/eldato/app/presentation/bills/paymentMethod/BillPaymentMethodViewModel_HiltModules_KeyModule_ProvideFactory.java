/*
 * Wraps KeyModule.provide, which returns true, as a Boolean factory for the key-set entry of
 * BillPaymentMethodViewModel; get boxes that constant.
 */
package it.eldato.app.presentation.bills.paymentMethod;

import dagger.internal.Factory;

public final class BillPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillPaymentMethodViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily creates the one shared factory on the first create call; it holds no fields, so a
   * single instance serves every caller.
   */
  private static final class InstanceHolder {
    static final BillPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
