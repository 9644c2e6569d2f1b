/*
 * Records the class-name key string for WidgetLatestBillViewModel's entry in KeyModule's key-set
 * map.
 */
package it.eldato.app.presentation.home.client;

public final class WidgetLatestBillViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.WidgetLatestBillViewModel";

  static WidgetLatestBillViewModel keepFieldType;
}
