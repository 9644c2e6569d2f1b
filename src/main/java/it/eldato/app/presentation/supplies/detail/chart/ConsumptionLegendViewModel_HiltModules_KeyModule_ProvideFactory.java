/*
 * Provides the key-set value for ConsumptionLegendViewModel. Both get and provide return
 * KeyModule.provide's constant true, and create returns a single shared factory.
 */
package it.eldato.app.presentation.supplies.detail.chart;

import dagger.internal.Factory;

public final class ConsumptionLegendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionLegendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionLegendViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created thread-safely on first use.
   */
  private static final class InstanceHolder {
    static final ConsumptionLegendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionLegendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
