package it.eldato.app.presentation.profile.account.passwordupdate;

public final class AccountPasswordChangeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type so the lazy key's class is retained.
  static AccountPasswordChangeViewModel keepFieldType;

  /**
   * Keep equal to AccountPasswordChangeViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.passwordupdate.AccountPasswordChangeViewModel";
}
