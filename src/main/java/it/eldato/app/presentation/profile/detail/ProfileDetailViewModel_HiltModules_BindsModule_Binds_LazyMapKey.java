/*
 * Records the profile detail view model's fully qualified name as a map key, beside a field typed
 * as that class.
 */
package it.eldato.app.presentation.profile.detail;

public final class ProfileDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.detail.ProfileDetailViewModel";
}
