/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean and hands out one shared instance
 * through a lazily loaded holder class.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

import dagger.internal.Factory;

public final class Hera2GConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result of provide().
    return provide();
  }

  public static Hera2GConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Hera2GConsumptionHeaderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates INSTANCE the first time create() touches this class, and class
   * initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final Hera2GConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Hera2GConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
