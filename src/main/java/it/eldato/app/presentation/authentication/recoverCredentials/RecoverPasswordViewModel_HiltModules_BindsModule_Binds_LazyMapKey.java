/*
 * Names the BindsModule map key as a class-name string, and the typed field keeps that class
 * referenced.
 */
package it.eldato.app.presentation.authentication.recoverCredentials;

public final class RecoverPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.recoverCredentials.RecoverPasswordViewModel";

  static RecoverPasswordViewModel keepFieldType;
}
