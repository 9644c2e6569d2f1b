/*
 * Declares one method that accepts a SupplyConsumptionEleGasWaterTlrFragment so that a Dagger
 * component can inject its members.
 */
package it.eldato.app.ui.supplies.consumption.main;

public interface SupplyConsumptionEleGasWaterTlrFragment_GeneratedInjector {
  void injectSupplyConsumptionEleGasWaterTlrFragment(
      SupplyConsumptionEleGasWaterTlrFragment supplyConsumptionEleGasWaterTlrFragment);
}
