/*
 * Holds the same class-name key string, this time for KeyModule's key-set entry.
 */
package it.eldato.app.presentation.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
