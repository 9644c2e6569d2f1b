/*
 * Declares one method that accepts a ConsumptionLegendFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.consumption.chart;

public interface ConsumptionLegendFragment_GeneratedInjector {
  void injectConsumptionLegendFragment(ConsumptionLegendFragment consumptionLegendFragment);
}
