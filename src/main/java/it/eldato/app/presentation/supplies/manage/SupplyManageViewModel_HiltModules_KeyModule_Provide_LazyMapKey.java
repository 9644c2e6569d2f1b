/*
 * Holds the KeyModule key, equal to the BindsModule key string, and a null field of the view model
 * type.
 */
package it.eldato.app.presentation.supplies.manage;

public final class SupplyManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupplyManageViewModel keepFieldType =
      null;

  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.manage.SupplyManageViewModel";
}
