/*
 * Dagger factory for the KeyModule entry of ConsumptionFiltersViewModel. get boxes the result of
 * provide, and provide forwards to KeyModule.provide, which returns true. create hands out one
 * shared instance, which the holder class builds on first access.
 */
package it.eldato.app.presentation.supplies.consumption.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionFiltersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsumptionFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
