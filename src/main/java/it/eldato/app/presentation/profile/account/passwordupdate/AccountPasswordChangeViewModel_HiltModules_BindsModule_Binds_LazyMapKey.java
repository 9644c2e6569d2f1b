package it.eldato.app.presentation.profile.account.passwordupdate;

public final class AccountPasswordChangeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type so the lazy key's class is retained.
  static AccountPasswordChangeViewModel keepFieldType;

  /**
   * Must stay equal to AccountPasswordChangeViewModel's fully qualified name whenever the class
   * moves or is renamed.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.passwordupdate.AccountPasswordChangeViewModel";
}
