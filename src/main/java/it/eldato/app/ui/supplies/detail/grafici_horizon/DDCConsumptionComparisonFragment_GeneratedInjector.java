/*
 * Declares one method that accepts a DDCConsumptionComparisonFragment so that a Dagger component
 * can inject its members.
 */
package it.eldato.app.ui.supplies.detail.grafici_horizon;

public interface DDCConsumptionComparisonFragment_GeneratedInjector {
  void injectDDCConsumptionComparisonFragment(
      DDCConsumptionComparisonFragment dDCConsumptionComparisonFragment);
}
