/*
 * Holds the same class-name key as the binds entry, here for the key-set entry; it must stay equal
 * to the view model's full class name.
 */
package it.eldato.app.presentation.authentication.login;

public final class LoginConsentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static LoginConsentsViewModel keepFieldType;

    public static String lazyClassKeyName = "it.eldato.app.presentation.authentication.login.LoginConsentsViewModel";
}
