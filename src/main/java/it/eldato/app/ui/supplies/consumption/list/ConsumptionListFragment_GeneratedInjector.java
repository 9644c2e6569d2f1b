/*
 * Declares one method that accepts a ConsumptionListFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.consumption.list;

public interface ConsumptionListFragment_GeneratedInjector {
  void injectConsumptionListFragment(ConsumptionListFragment consumptionListFragment);
}
