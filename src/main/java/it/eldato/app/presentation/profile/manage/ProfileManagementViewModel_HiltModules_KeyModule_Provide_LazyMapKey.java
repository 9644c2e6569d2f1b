/*
 * Supplies the view model's class name as the lazy map key, and a field that keeps its type
 * referenced.
 */
package it.eldato.app.presentation.profile.manage;

public final class ProfileManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.manage.ProfileManagementViewModel";
}
