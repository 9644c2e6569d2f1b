/*
 * Supplies the view model's class name as the lazy map key string, plus a field that keeps its
 * type referenced.
 */
package it.eldato.app.presentation.profile.manage;

public final class ProfileManagementClientViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileManagementClientViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.manage.ProfileManagementClientViewModel";
}
