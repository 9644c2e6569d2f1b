package it.eldato.app.presentation.authentication.registration;

/**
 * A class to create the String key representing the lazy map key for this ViewModel in the generated Hilt component.
 */
public final class RegistrationTYPViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the ViewModel's fully qualified class name, because the lazy map is keyed by this
   * string and not by the class.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.registration.RegistrationTYPViewModel";

  static RegistrationTYPViewModel keepFieldType;
}
