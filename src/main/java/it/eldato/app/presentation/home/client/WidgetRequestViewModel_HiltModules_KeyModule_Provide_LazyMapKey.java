/*
 * Holds the fully qualified class name that serves as the string key for the KeyModule key-set
 * entry.
 */
package it.eldato.app.presentation.home.client;

public final class WidgetRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "it.eldato.app.presentation.home.client.WidgetRequestViewModel";

  static WidgetRequestViewModel keepFieldType;
}
