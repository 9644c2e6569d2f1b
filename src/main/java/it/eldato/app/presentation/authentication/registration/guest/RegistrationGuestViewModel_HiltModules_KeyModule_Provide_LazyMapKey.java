/*
 * Stores the fully qualified class name used as the key set's lazy map key, with a typed field
 * that references the view model class.
 */
package it.eldato.app.presentation.authentication.registration.guest;

public final class RegistrationGuestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationGuestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.registration.guest.RegistrationGuestViewModel";
}
