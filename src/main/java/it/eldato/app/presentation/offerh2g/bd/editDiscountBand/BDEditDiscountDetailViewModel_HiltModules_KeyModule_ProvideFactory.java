/*
 * Supplies the key-set entry for BDEditDiscountDetailViewModel as a Dagger Factory by delegating
 * to KeyModule.provide(). The factory holds no state, so the holder class creates one shared
 * instance lazily on the first create() call.
 */
package it.eldato.app.presentation.offerh2g.bd.editDiscountBand;

import dagger.internal.Factory;

public final class BDEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BDEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BDEditDiscountDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BDEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BDEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
