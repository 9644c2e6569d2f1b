package it.eldato.app.presentation.home.client.loyalty;

public final class LoyaltyConsentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or the map key no longer matches.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.home.client.loyalty.LoyaltyConsentsViewModel";

  // Typed reference to the view model class named by the lazy key.
  static LoyaltyConsentsViewModel keepFieldType;
}
