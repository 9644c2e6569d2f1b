/*
 * Exposes KeyModule.provide, which is always true, as a Factory<Boolean> for HeraBaseViewModel's
 * key-set entry.
 */
package it.eldato.app.presentation.common.viewmodel;

import dagger.internal.Factory;

public final class HeraBaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HeraBaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance is created when InstanceHolder is first
    // loaded and is returned on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HeraBaseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HeraBaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeraBaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
