/*
 * Holds, as a string, the view model class name that the lazy key of the key-set map entry refers
 * to.
 */
package it.eldato.app.presentation.fixVar.chart;

public final class FixVarConsumptionsChartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FixVarConsumptionsChartViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.fixVar.chart.FixVarConsumptionsChartViewModel";
}
