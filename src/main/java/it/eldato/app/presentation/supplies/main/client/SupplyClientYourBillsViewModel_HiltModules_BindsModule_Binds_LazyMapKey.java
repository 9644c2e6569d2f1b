package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientYourBillsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Lookups compare this string, so it must match the class's full name exactly.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientYourBillsViewModel";

  /** Keeps a reference to the keyed class so it is not stripped. */
  static SupplyClientYourBillsViewModel keepFieldType;
}
