package it.eldato.app.presentation.map.viewModel;

public final class PerditaIdricaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holds a typed reference to the map key class.
  static PerditaIdricaViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name exactly, or lookups by class miss.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.map.viewModel.PerditaIdricaViewModel";
}
