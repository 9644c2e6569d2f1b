/*
 * Exposes KeyModule.provide, which always returns true, as a Factory<Boolean> for
 * ConsentsContentViewModel's key-set entry.
 */
package it.eldato.app.presentation.common.viewmodel.consents;

import dagger.internal.Factory;

public final class ConsentsContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsentsContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create returns one shared instance, built when InstanceHolder
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsentsContentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsentsContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsentsContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
