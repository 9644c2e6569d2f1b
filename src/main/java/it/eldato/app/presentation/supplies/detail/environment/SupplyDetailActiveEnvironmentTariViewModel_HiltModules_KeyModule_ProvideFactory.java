/*
 * Provides the key-set value for SupplyDetailActiveEnvironmentTariViewModel. Both get and provide
 * return KeyModule.provide's constant true, and create takes no arguments and always returns the
 * one shared instance.
 */
package it.eldato.app.presentation.supplies.detail.environment;

import dagger.internal.Factory;

public final class SupplyDetailActiveEnvironmentTariViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupplyDetailActiveEnvironmentTariViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyDetailActiveEnvironmentTariViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class-init holder: INSTANCE is created once, thread-safely, on the first create call.
   */
  private static final class InstanceHolder {
    static final SupplyDetailActiveEnvironmentTariViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyDetailActiveEnvironmentTariViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
