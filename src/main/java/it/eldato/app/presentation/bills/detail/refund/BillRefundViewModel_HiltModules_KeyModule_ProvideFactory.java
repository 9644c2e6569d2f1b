/*
 * Supplies BillRefundViewModel's key-set entry by delegating to KeyModule.provide(), which always
 * returns true.
 */
package it.eldato.app.presentation.bills.detail.refund;

import dagger.internal.Factory;

public final class BillRefundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillRefundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single stateless instance is shared. It is created by the holder class when create() is
    // first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillRefundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillRefundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillRefundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
