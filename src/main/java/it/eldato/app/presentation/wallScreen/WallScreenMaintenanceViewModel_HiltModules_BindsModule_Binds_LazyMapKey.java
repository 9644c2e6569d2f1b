package it.eldato.app.presentation.wallScreen;

public final class WallScreenMaintenanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a typed reference to the class named by lazyClassKeyName
  static WallScreenMaintenanceViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name, which serves as the map key.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.wallScreen.WallScreenMaintenanceViewModel";
}
