/*
 * Records the profile-managers view model's fully qualified name as a string map key, beside a
 * field typed as that class.
 */
package it.eldato.app.presentation.profile.detail;

public final class ProfileDetailProfileManagersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileDetailProfileManagersViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.detail.ProfileDetailProfileManagersViewModel";
}
