/*
 * Stores the lazy class key string for KeyModule's entry, which must match the view model's fully
 * qualified class name.
 */
package it.eldato.app.presentation.authentication.registration;

public final class RegistrationAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.registration.RegistrationAddressViewModel";
}
