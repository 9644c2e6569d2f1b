/*
 * Holds the class-name string used as the lazy key for this ViewModel's BindsModule entry.
 */
package it.eldato.app.presentation.home.guest;

public final class WidgetOtherServicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.guest.WidgetOtherServicesViewModel";

  static WidgetOtherServicesViewModel keepFieldType;
}
