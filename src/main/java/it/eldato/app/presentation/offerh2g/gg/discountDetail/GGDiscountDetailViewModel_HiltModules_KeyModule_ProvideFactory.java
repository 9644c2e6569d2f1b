/*
 * Supplies the always-true key-set entry for GGDiscountDetailViewModel by delegating to the key
 * module. A single shared factory is enough because it holds no state.
 */
package it.eldato.app.presentation.offerh2g.gg.discountDetail;

import dagger.internal.Factory;

public final class GGDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GGDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GGDiscountDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single instance until create() first reads it, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final GGDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GGDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
