/*
 * Stores the view model's fully qualified class name as a lazy map key, with a typed field that
 * references the class.
 */
package it.eldato.app.presentation.bills.bollettaSmart;

public final class BollettaSmartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BollettaSmartViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.bollettaSmart.BollettaSmartViewModel";
}
