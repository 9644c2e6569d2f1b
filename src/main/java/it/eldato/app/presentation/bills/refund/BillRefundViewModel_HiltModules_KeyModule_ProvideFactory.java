/*
 * Wraps KeyModule.provide, which returns true, as a Boolean factory for BillRefundViewModel's
 * key-set entry; get boxes that value.
 */
package it.eldato.app.presentation.bills.refund;

import dagger.internal.Factory;

public final class BillRefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillRefundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillRefundViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single shared factory, created on first use; having no fields, one instance serves
   * every caller.
   */
  private static final class InstanceHolder {
    static final BillRefundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillRefundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
