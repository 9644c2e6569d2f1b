package it.eldato.app.presentation.supplies.main.client;

public final class SupplyClientYourSuppliesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the keyed class's full name exactly, since lookups compare this string.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.main.client.SupplyClientYourSuppliesViewModel";

  /** Keeps a reference to the keyed class so it is not stripped. */
  static SupplyClientYourSuppliesViewModel keepFieldType;
}
