/*
 * Stores ConsumptionLegendViewModel's fully qualified class name as the string key of its lazy
 * key-set entry.
 */
package it.eldato.app.presentation.supplies.detail.chart;

public final class ConsumptionLegendViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.detail.chart.ConsumptionLegendViewModel";

  static ConsumptionLegendViewModel keepFieldType;
}
