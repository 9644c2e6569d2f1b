/*
 * Declares one method that accepts a ConsumptionBarBottomSheetDialog so that a Dagger component
 * can inject its members.
 */
package it.eldato.app.ui.supplies.consumption.chart;

public interface ConsumptionBarBottomSheetDialog_GeneratedInjector {
  void injectConsumptionBarBottomSheetDialog(
      ConsumptionBarBottomSheetDialog consumptionBarBottomSheetDialog);
}
