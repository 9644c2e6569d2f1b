package it.eldato.app.presentation.address;

/**
 * Holds the class name used as lazy map key for the view model key entry.
 */
public final class AddressListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddressListViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified name. Update it on rename or move.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.address.AddressListViewModel";
}
