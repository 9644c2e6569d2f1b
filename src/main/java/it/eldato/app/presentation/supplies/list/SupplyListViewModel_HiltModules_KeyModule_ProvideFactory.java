/*
 * Wraps KeyModule.provide, which always returns true, as a Factory of Boolean. create() hands out
 * one shared instance.
 */
package it.eldato.app.presentation.supplies.list;

import dagger.internal.Factory;

public final class SupplyListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide() into a Boolean on each call.
    return provide();
  }

  public static SupplyListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create() first runs. JVM class
   * initialization makes that setup happen only once, even across threads.
   */
  private static final class InstanceHolder {
    static final SupplyListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
