/*
 * Class name key for the BindsModule map entry; it must equal ProfileAuthenticatedViewModel's
 * fully qualified name if the class is moved or renamed.
 */
package it.eldato.app.presentation.profile.main;

public final class ProfileAuthenticatedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileAuthenticatedViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.main.ProfileAuthenticatedViewModel";
}
