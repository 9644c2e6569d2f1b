/*
 * Wraps KeyModule.provide, which returns true, as a Factory<Boolean> so the key-set entry can be
 * requested like any binding.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import dagger.internal.Factory;

public final class GGProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GGProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so every call returns the one holder-held instance, created on
    // first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GGProgrammedDiscountsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GGProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GGProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
