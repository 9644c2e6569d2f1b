/*
 * Supplies the constant true that KeyModule.provide contributes for ConsumptionHeaderViewModel.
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
public final class ConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionHeaderViewModel_HiltModules.KeyModule.provide();
  }

  // JVM class initialization creates INSTANCE once, on the first call to create.
  private static final class InstanceHolder {
    static final ConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionHeaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
