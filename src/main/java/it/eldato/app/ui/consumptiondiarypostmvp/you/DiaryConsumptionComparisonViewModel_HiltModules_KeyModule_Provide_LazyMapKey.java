package it.eldato.app.ui.consumptiondiarypostmvp.you;

public final class DiaryConsumptionComparisonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Referencing the type here keeps it linked to the key string, which must match its qualified
   * name.
   */
  static DiaryConsumptionComparisonViewModel keepFieldType;

  /**
   * This class should not be used directly. It is an implementation detail for Dagger.
   */
  public static String lazyClassKeyName = "it.eldato.app.ui.consumptiondiarypostmvp.you.DiaryConsumptionComparisonViewModel";
}
