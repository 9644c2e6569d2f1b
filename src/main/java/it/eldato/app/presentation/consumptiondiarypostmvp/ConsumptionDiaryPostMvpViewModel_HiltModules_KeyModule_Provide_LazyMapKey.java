/*
 * Holds the class name used as the lazy map key for KeyModule.provide, so it must equal the view
 * model's fully qualified name.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp;

public final class ConsumptionDiaryPostMvpViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConsumptionDiaryPostMvpViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.consumptiondiarypostmvp.ConsumptionDiaryPostMvpViewModel";
}
