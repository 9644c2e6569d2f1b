/*
 * Supplies the constant true key-set entry for GGEditDiscountDetailViewModel by calling the key
 * module. One shared factory instance serves every caller because the factory has no state.
 */
package it.eldato.app.presentation.offerh2g.gg.editSpecialDay;

import dagger.internal.Factory;

public final class GGEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GGEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GGEditDiscountDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates the single instance lazily, the first time create() reads it, and
   * relies on class initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final GGEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GGEditDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
