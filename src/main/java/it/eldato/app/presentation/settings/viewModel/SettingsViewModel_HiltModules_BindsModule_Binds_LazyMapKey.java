/*
 * Class-name key for the BindsModule map entry; the typed field keeps the class referenced.
 */
package it.eldato.app.presentation.settings.viewModel;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.settings.viewModel.SettingsViewModel"
      ;
}
