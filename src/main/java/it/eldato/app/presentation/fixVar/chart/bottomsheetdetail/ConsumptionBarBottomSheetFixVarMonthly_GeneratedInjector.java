/*
 * Declares the method through which Dagger injects dependencies into a
 * ConsumptionBarBottomSheetFixVarMonthly instance.
 */
package it.eldato.app.presentation.fixVar.chart.bottomsheetdetail;

public interface ConsumptionBarBottomSheetFixVarMonthly_GeneratedInjector {
  void injectConsumptionBarBottomSheetFixVarMonthly(ConsumptionBarBottomSheetFixVarMonthly consumptionBarBottomSheetFixVarMonthly);
}
