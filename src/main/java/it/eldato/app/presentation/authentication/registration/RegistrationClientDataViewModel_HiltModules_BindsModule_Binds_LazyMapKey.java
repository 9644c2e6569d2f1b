/*
 * Holds the binds entry's lazy class key as a string, which must equal the view model's fully
 * qualified class name.
 */
package it.eldato.app.presentation.authentication.registration;

public final class RegistrationClientDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegistrationClientDataViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.registration.RegistrationClientDataViewModel";
}
