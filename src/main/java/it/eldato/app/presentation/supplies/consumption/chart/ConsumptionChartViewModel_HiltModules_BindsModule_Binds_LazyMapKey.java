/*
 * Records ConsumptionChartViewModel's fully qualified class name as a string, the lazy map key
 * that BindsModule.binds uses.
 */
package it.eldato.app.presentation.supplies.consumption.chart;

@SuppressWarnings("ALL")
public final class ConsumptionChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.supplies.consumption.chart.ConsumptionChartViewModel";

  static ConsumptionChartViewModel keepFieldType;
}
