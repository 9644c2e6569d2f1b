/*
 * Supplies the constant true that KeyModule.provide contributes for ConsumptionChartViewModel.
 * create returns one shared instance held by InstanceHolder, and get() boxes the result of
 * provide(), which forwards to KeyModule.provide.
 */
package it.eldato.app.presentation.supplies.consumption.chart;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionChartViewModel_HiltModules.KeyModule.provide();
  }

  // JVM class initialization creates INSTANCE once, on the first call to create.
  private static final class InstanceHolder {
    static final ConsumptionChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
