/*
 * Declares one method that accepts a ConsumptionHeaderFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.consumption.chart;

public interface ConsumptionHeaderFragment_GeneratedInjector {
  void injectConsumptionHeaderFragment(ConsumptionHeaderFragment consumptionHeaderFragment);
}
