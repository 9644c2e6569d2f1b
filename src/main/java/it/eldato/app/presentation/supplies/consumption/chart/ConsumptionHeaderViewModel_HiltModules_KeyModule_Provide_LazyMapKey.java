/*
 * Holds ConsumptionHeaderViewModel's fully qualified name as a string, the form that
 * KeyModule.provide's lazy class key takes.
 */
package it.eldato.app.presentation.supplies.consumption.chart;

@SuppressWarnings("ALL")
public final class ConsumptionHeaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.chart.ConsumptionHeaderViewModel";

  static ConsumptionHeaderViewModel keepFieldType;
}
