package it.eldato.app.presentation.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its class key name.
  static MainViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of MainViewModel.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.main.MainViewModel";
}
