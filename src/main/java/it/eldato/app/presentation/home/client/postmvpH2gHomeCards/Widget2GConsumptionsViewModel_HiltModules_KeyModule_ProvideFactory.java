/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, with one shared instance created on
 * first use.
 */
package it.eldato.app.presentation.home.client.postmvpH2gHomeCards;

import dagger.internal.Factory;

public final class Widget2GConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Each call boxes the constant true returned by KeyModule.
    return provide();
  }

  public static Widget2GConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return Widget2GConsumptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and JVM class initialization
   * runs that step once.
   */
  private static final class InstanceHolder {
    static final Widget2GConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new Widget2GConsumptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
