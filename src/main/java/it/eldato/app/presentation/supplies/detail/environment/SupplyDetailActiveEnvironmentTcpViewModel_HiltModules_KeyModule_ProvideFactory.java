/*
 * Supplies the constant true that marks SupplyDetailActiveEnvironmentTcpViewModel in Hilt's
 * view-model key set. get() and provide() both delegate to KeyModule.provide(), and create()
 * returns one shared instance.
 */
package it.eldato.app.presentation.supplies.detail.environment;

import dagger.internal.Factory;

public final class SupplyDetailActiveEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupplyDetailActiveEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyDetailActiveEnvironmentTcpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the shared instance, which is built once when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final SupplyDetailActiveEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyDetailActiveEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
