/*
 * Holds, as a string, the view model class name that the lazy key of the binds map entry refers
 * to.
 */
package it.eldato.app.presentation.fixVar.list;

public final class FixVarConsumptionsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FixVarConsumptionsListViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.fixVar.list.FixVarConsumptionsListViewModel";
}
