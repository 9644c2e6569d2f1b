/*
 * Class-name key for the KeyModule set entry; the typed field keeps the view model class
 * referenced.
 */
package it.eldato.app.presentation.settings.viewModel;

public final class GeolocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GeolocationViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.settings.viewModel.GeolocationViewModel"
      ;
}
