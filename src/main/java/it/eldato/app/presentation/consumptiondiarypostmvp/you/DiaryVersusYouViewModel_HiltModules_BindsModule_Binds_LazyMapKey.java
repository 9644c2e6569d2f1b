package it.eldato.app.presentation.consumptiondiarypostmvp.you;

/**
 * Holds the ViewModel's class name as a lazy map key, so the ViewModel class itself need not be
 * referenced until it is first used.
 */
public final class DiaryVersusYouViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DiaryVersusYouViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Moving or renaming the class requires
   * updating this string.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.consumptiondiarypostmvp.you.DiaryVersusYouViewModel"; 
}
