/*
 * BindsModule key string; it must equal ProfileGuestViewModel's fully qualified name.
 */
package it.eldato.app.presentation.profile.main;

public final class ProfileGuestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileGuestViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.main.ProfileGuestViewModel";
}
