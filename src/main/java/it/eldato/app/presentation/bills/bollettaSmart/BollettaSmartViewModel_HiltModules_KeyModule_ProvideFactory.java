/*
 * Adapts KeyModule.provide() to Factory<Boolean>, so get() always returns a boxed true. create()
 * hands out one shared instance from a nested holder class, which the JVM initializes on first
 * access.
 */
package it.eldato.app.presentation.bills.bollettaSmart;

import dagger.internal.Factory;

public final class BollettaSmartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BollettaSmartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BollettaSmartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BollettaSmartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BollettaSmartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
