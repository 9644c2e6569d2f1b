/*
 * Holds the key-set entry's lazy class key as a fully qualified class-name string, next to a field
 * typed as the view model class.
 */
package it.eldato.app.presentation.fixVar;

public final class FixVarMonthlyConsumptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel";

  static FixVarMonthlyConsumptionsViewModel keepFieldType;
}
