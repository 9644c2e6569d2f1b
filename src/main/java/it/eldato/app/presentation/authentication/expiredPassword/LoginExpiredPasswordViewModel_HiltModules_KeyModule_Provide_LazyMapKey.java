/*
 * Holds the same class-name key as the binds entry, here for the key-set entry, so the string must
 * name the view model class exactly.
 */
package it.eldato.app.presentation.authentication.expiredPassword;

public final class LoginExpiredPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static LoginExpiredPasswordViewModel keepFieldType;

    public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.expiredPassword.LoginExpiredPasswordViewModel";
}
