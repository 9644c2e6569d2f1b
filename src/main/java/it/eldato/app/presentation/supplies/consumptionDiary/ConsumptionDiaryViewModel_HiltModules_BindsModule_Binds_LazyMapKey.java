/*
 * Holds the BindsModule lazy class key as the view model's fully qualified name, plus a typed
 * field that keeps a reference to the class.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

public final class ConsumptionDiaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConsumptionDiaryViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel";
}
