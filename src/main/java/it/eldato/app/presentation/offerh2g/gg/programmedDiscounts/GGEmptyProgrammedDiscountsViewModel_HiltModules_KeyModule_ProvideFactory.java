/*
 * Exposes KeyModule.provide, which returns true, as a Factory<Boolean>, so the key-set entry can
 * be requested like any other binding.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import dagger.internal.Factory;

public final class GGEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GGEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory holds no state, so every call returns the single instance held by
    // InstanceHolder, which is created on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GGEmptyProgrammedDiscountsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GGEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GGEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
