/*
 * Holds the binds entry's lazy class key as a class-name string, beside a field typed as the view
 * model class.
 */
package it.eldato.app.presentation.fixVar;

public final class FixVarConsumptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel";

  static FixVarConsumptionsViewModel keepFieldType;
}
