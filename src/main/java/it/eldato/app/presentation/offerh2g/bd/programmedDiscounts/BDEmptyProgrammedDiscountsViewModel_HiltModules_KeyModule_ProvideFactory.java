/*
 * Exposes the KeyModule marker as a Factory. get and the static provide both return
 * KeyModule.provide's value, which is always true.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts;

import dagger.internal.Factory;

public final class BDEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BDEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The holder class loads on first access, so the single shared instance is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BDEmptyProgrammedDiscountsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BDEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BDEmptyProgrammedDiscountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
