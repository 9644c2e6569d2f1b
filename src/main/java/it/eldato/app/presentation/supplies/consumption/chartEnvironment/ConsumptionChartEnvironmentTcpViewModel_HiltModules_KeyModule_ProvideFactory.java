/*
 * Supplies the constant true KeyModule entry as a Dagger factory. Both get and provide delegate to
 * KeyModule.provide, and get boxes the result to Boolean. One shared factory instance is built
 * through the holder class the first time create is called.
 */
package it.eldato.app.presentation.supplies.consumption.chartEnvironment;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionChartEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionChartEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionChartEnvironmentTcpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsumptionChartEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionChartEnvironmentTcpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
