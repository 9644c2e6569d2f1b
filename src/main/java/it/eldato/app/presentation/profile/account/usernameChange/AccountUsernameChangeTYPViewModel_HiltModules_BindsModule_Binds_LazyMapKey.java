/*
 * Records the view model's class name as a string key for the binds-module map entry, and a field
 * names the type.
 */
package it.eldato.app.presentation.profile.account.usernameChange;

public final class AccountUsernameChangeTYPViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AccountUsernameChangeTYPViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.usernameChange.AccountUsernameChangeTYPViewModel";
}
