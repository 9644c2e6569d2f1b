/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the true it returns.
 * create() hands out one shared instance that is held in a nested holder class.
 */
package it.eldato.app.presentation.common.viewmodel.dateSelector;

import dagger.internal.Factory;

public final class DateSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Every call yields Boolean true, because the module method takes no input.
    return provide();
  }

  public static DateSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DateSelectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises InstanceHolder once, on the first create() call, so every later call
   * returns that same object.
   */
  private static final class InstanceHolder {
    static final DateSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DateSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
