package it.eldato.app.presentation.wallScreen;

public final class WallScreenUpdateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a typed reference to the class named by lazyClassKeyName
  static WallScreenUpdateViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name used as the map key.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.wallScreen.WallScreenUpdateViewModel";
}
