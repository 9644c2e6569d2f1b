/*
 * Supplies the key-set entry for BDDiscountDetailViewModel as a Dagger Factory by delegating to
 * KeyModule.provide(). The factory holds no state, so the holder class creates one shared instance
 * lazily on the first create() call.
 */
package it.eldato.app.presentation.offerh2g.bd.discountDetail;

import dagger.internal.Factory;

public final class BDDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BDDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BDDiscountDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BDDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BDDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
