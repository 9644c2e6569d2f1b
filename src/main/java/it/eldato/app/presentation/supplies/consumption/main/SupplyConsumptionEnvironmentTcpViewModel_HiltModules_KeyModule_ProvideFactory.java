/*
 * Exposes KeyModule.provide as a Factory of Boolean. create returns one shared instance held in a
 * holder class, and get boxes the true that provide returns.
 */
package it.eldato.app.presentation.supplies.consumption.main;

import dagger.internal.Factory;

public final class SupplyConsumptionEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupplyConsumptionEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyConsumptionEnvironmentTcpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder only when create first reads INSTANCE, so the singleton is
   * created lazily without explicit locking.
   */
  private static final class InstanceHolder {
    static final SupplyConsumptionEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyConsumptionEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
