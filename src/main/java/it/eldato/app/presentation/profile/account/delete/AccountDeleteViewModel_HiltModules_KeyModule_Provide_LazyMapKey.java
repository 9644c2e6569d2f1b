package it.eldato.app.presentation.profile.account.delete;

public final class AccountDeleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type so the lazy key's class is retained.
  static AccountDeleteViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.delete.AccountDeleteViewModel";
}
