/*
 * Holds the lazy class key for the KeyModule entry, with the same name string as the BindsModule
 * entry.
 */
package it.eldato.app.presentation.authentication.access;

public final class AccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccessViewModel keepFieldType = null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.access.AccessViewModel";
}
