package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientYourSuppliesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must keep the keyed class's exact full name, or lookups by this key fail.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientYourSuppliesViewModel";

  /** Keeps a reference to the keyed class so it is not stripped. */
  static SupplyClientYourSuppliesViewModel keepFieldType;
}
