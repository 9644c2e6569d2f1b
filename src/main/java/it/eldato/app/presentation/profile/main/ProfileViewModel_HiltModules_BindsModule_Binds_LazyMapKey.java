/*
 * BindsModule key string; it must equal ProfileViewModel's fully qualified name.
 */
package it.eldato.app.presentation.profile.main;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.main.ProfileViewModel";
}
