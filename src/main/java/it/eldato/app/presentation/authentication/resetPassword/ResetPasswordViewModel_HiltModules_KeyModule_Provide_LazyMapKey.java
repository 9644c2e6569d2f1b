/*
 * Stores the class name used as the key set's lazy map key, with a typed field that references the
 * view model class.
 */
package it.eldato.app.presentation.authentication.resetPassword;

public final class ResetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ResetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.resetPassword.ResetPasswordViewModel";
}
