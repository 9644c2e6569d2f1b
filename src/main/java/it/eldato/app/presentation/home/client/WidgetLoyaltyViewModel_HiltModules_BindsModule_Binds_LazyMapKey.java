package it.eldato.app.presentation.home.client;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class WidgetLoyaltyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field is never read. Its type keeps the view model class referenced.
   */
  static WidgetLoyaltyViewModel keepFieldType;

  /**
   * This must equal the fully qualified class name for the lazy lookup to match.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.WidgetLoyaltyViewModel";
}
