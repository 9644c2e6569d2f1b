/*
 * Declares one method that accepts a SupplyConsumptionFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.consumption.main;

public interface SupplyConsumptionFragment_GeneratedInjector {
  void injectSupplyConsumptionFragment(SupplyConsumptionFragment supplyConsumptionFragment);
}
