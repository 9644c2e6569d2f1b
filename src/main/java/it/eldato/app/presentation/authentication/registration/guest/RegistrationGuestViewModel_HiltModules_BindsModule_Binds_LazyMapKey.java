/*
 * Stores the view model's fully qualified class name as a lazy map key, with a typed field that
 * keeps a reference to that class.
 */
package it.eldato.app.presentation.authentication.registration.guest;

public final class RegistrationGuestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegistrationGuestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.registration.guest.RegistrationGuestViewModel";
}
