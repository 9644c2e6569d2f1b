/*
 * Provides the key-set marker for ConsumptionDiaryReportViewModel. Both get() and provide()
 * delegate to KeyModule.provide(), which always returns true.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.report;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConsumptionDiaryReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConsumptionDiaryReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConsumptionDiaryReportViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built once, on the first create() call, and shared by all later
  // calls.
  private static final class InstanceHolder {
    static final ConsumptionDiaryReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsumptionDiaryReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
