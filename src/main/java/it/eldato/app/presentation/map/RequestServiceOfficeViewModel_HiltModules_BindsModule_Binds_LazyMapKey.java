package it.eldato.app.presentation.map;

/**
 * Must equal the view model's fully qualified class name.
 */
public final class RequestServiceOfficeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced alongside its class key name.
  static RequestServiceOfficeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.map.RequestServiceOfficeViewModel";
}
