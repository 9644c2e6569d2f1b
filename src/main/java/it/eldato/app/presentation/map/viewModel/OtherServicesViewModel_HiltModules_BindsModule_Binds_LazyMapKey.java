package it.eldato.app.presentation.map.viewModel;

public final class OtherServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds a typed reference to the map key class.
  static OtherServicesViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, or lookups by class miss.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.OtherServicesViewModel";
}
