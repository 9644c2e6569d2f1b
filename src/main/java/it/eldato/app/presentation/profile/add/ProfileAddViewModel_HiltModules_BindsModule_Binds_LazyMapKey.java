/*
 * Stores the view model's class name as the binds-module map key.
 */
package it.eldato.app.presentation.profile.add;

public final class ProfileAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileAddViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.add.ProfileAddViewModel";
}
