package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the keyed class's full name exactly, or lookups miss.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientViewModel";

  /** Keeps a reference to the keyed class so it is not stripped. */
  static SupplyClientViewModel keepFieldType;
}
