package it.eldato.app.presentation.profile.account.main;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type so the lazy key's class is retained.
  static AccountViewModel keepFieldType;

  /**
   * Must match AccountViewModel's fully qualified name, including after a move or rename.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.main.AccountViewModel";
}
