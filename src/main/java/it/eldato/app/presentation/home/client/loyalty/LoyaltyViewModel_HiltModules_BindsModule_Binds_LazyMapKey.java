package it.eldato.app.presentation.home.client.loyalty;

public final class LoyaltyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the key no longer matches.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.loyalty.LoyaltyViewModel";

  // Typed reference to the view model class named by the lazy key.
  static LoyaltyViewModel keepFieldType;
}
