/*
 * Supplies the view model's class name as the lazy map key string, plus a field that keeps its
 * type referenced.
 */
package it.eldato.app.presentation.profile.manage;

public final class ProfileManagementProspectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileManagementProspectViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.profile.manage.ProfileManagementProspectViewModel";
}
