/*
 * Stores the fully qualified class name that keys WidgetBookingViewModel's binding in the
 * ViewModel map.
 */
package it.eldato.app.presentation.home.client;

public final class WidgetBookingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.WidgetBookingViewModel";

  static WidgetBookingViewModel keepFieldType;
}
