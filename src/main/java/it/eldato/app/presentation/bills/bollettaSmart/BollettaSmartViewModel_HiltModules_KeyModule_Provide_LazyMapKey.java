/*
 * Stores the class name used as the key set's lazy map key, with a typed field that references the
 * view model class.
 */
package it.eldato.app.presentation.bills.bollettaSmart;

public final class BollettaSmartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BollettaSmartViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.bollettaSmart.BollettaSmartViewModel";
}
