/*
 * Wraps KeyModule.provide as a stateless Dagger factory. create hands out one shared instance, and
 * get boxes the constant true that provide returns.
 */
package it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount;

import dagger.internal.Factory;

public final class BDEditProgrammedDiscountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BDEditProgrammedDiscountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BDEditProgrammedDiscountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built on first use of create, and JVM class initialisation runs only once, so
   * at most one instance exists.
   */
  private static final class InstanceHolder {
    static final BDEditProgrammedDiscountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BDEditProgrammedDiscountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
