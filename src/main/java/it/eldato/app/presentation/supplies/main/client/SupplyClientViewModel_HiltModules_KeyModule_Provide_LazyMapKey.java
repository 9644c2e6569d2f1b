package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must spell the keyed class's full name exactly as the class does.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientViewModel";

  /** Keeps a reference to the keyed class so it is not stripped. */
  static SupplyClientViewModel keepFieldType;
}
