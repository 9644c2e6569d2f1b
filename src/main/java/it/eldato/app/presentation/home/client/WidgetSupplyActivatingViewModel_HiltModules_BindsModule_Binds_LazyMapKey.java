/*
 * Holds the fully qualified class name that serves as the string key for the BindsModule
 * view-model map entry of this class.
 */
package it.eldato.app.presentation.home.client;

public final class WidgetSupplyActivatingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "it.eldato.app.presentation.home.client.WidgetSupplyActivatingViewModel";

  static WidgetSupplyActivatingViewModel keepFieldType;
}
