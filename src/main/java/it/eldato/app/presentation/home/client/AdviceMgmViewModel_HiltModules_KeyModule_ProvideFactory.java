/*
 * Wraps KeyModule's key-set entry as a Factory<Boolean>. create() always returns one shared
 * instance, built by the holder class the first time it is loaded. get() boxes the value that
 * KeyModule.provide() returns.
 */
package it.eldato.app.presentation.home.client;

import dagger.internal.Factory;

public final class AdviceMgmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdviceMgmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdviceMgmViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AdviceMgmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdviceMgmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
