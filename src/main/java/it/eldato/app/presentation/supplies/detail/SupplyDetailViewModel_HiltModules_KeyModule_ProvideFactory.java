/*
 * Provides the key-set value for the view model. Both get and provide return KeyModule.provide's
 * constant true, and create hands out one shared instance held lazily by InstanceHolder.
 */
package it.eldato.app.presentation.supplies.detail;

import dagger.internal.Factory;

public final class SupplyDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupplyDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created on first access, under the JVM's class-initialization locking.
   */
  private static final class InstanceHolder {
    static final SupplyDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
