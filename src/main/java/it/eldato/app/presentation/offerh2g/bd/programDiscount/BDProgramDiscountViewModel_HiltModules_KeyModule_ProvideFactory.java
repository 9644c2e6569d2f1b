/*
 * Exposes the KeyModule marker as a Factory. Both get and the static provide return
 * KeyModule.provide's value, which is always true.
 */
package it.eldato.app.presentation.offerh2g.bd.programDiscount;

import dagger.internal.Factory;

public final class BDProgramDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BDProgramDiscountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the one shared instance is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BDProgramDiscountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BDProgramDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BDProgramDiscountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
