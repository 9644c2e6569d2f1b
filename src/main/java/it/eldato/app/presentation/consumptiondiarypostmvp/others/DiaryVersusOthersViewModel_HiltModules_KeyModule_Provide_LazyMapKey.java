package it.eldato.app.presentation.consumptiondiarypostmvp.others;

public final class DiaryVersusOthersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This field is never assigned. It only ties this class to DiaryVersusOthersViewModel through
   * its declared type.
   */
  static DiaryVersusOthersViewModel keepFieldType;

  // Fully qualified class name used as the lazy map key.
  public static String lazyClassKeyName = "it.eldato.app.presentation.consumptiondiarypostmvp.others.DiaryVersusOthersViewModel";
}
