/*
 * Holds the lazy map key name for the binds entry, with a typed field that keeps the
 * LoginViewModel class referenced.
 */
package it.eldato.app.presentation.authentication.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static LoginViewModel keepFieldType;

    public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.login.LoginViewModel";
}
