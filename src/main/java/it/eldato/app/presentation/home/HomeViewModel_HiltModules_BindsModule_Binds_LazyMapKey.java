/*
 * Holds the fully qualified class name that keys HomeViewModel's lazy map entry for BindsModule.
 */
package it.eldato.app.presentation.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
