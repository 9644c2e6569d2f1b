/*
 * Exposes the KeyModule flag as a Dagger Factory<Boolean> with a single shared instance. Both get
 * and provide end in KeyModule.provide.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.internal.Factory;

public final class HeraRechargeFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same object, which the JVM creates the first time InstanceHolder is
   * touched.
   */
  public static HeraRechargeFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HeraRechargeFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HeraRechargeFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeraRechargeFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
