/*
 * Holds the lazy class key for KeyModule's entry as a string, which must equal the view model's
 * fully qualified class name.
 */
package it.eldato.app.presentation.authentication.registration;

public final class RegistrationAnagraphicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegistrationAnagraphicViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.registration.RegistrationAnagraphicViewModel";
}
