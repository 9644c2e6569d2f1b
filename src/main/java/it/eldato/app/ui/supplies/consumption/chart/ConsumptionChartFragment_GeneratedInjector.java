/*
 * Declares one method that accepts a ConsumptionChartFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.consumption.chart;

public interface ConsumptionChartFragment_GeneratedInjector {
  void injectConsumptionChartFragment(ConsumptionChartFragment consumptionChartFragment);
}
