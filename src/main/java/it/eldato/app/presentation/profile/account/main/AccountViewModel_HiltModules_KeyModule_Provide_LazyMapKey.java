package it.eldato.app.presentation.profile.account.main;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type so the lazy key's class is retained.
  static AccountViewModel keepFieldType;

  /**
   * Same rule: keep this equal to AccountViewModel's fully qualified name.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.main.AccountViewModel";
}
