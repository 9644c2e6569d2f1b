/*
 * Records the view model's class name as a string key for the binds-module map entry, and a field
 * names the type.
 */
package it.eldato.app.presentation.profile.account.usernameChange;

public final class AccountUsernameChangeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountUsernameChangeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.usernameChange.AccountUsernameChangeViewModel";
}
