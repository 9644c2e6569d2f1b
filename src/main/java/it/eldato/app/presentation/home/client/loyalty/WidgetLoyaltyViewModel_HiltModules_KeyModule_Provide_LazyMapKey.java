package it.eldato.app.presentation.home.client.loyalty;

public final class WidgetLoyaltyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the key no longer matches.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.loyalty.WidgetLoyaltyViewModel";

  // Typed reference to the view model class named by the lazy key.
  static WidgetLoyaltyViewModel keepFieldType;
}
