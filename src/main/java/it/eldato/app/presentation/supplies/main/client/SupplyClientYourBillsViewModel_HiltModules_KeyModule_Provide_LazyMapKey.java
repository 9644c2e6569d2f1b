package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientYourBillsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the keyed class's full name, or the key no longer resolves.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientYourBillsViewModel";

  /** Keeps a reference to the keyed class so it is not stripped. */
  static SupplyClientYourBillsViewModel keepFieldType;
}
