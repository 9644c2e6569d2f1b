package it.eldato.app.presentation.profile.account.delete;

public final class AccountDeleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type so the lazy key's class is retained.
  static AccountDeleteViewModel keepFieldType;

  /**
   * Must equal AccountDeleteViewModel's fully qualified name. Moving or renaming the class means
   * updating this.
   */
  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.account.delete.AccountDeleteViewModel";
}
