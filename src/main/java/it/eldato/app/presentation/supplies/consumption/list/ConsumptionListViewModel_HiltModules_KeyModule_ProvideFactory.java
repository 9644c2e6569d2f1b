/*
 * Dagger factory for the KeyModule entry of ConsumptionListViewModel. provide forwards to
 * KeyModule.provide, and get boxes that constant true to Boolean. create returns one shared
 * instance, which the nested holder builds on first use.
 */
package it.eldato.app.presentation.supplies.consumption.list;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConsumptionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
