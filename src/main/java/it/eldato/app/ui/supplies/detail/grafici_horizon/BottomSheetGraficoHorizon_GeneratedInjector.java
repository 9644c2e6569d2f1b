/*
 * Single-method contract that hands an implementer a BottomSheetGraficoHorizon and returns
 * nothing.
 */
package it.eldato.app.ui.supplies.detail.grafici_horizon;

public interface BottomSheetGraficoHorizon_GeneratedInjector {
  void injectBottomSheetGraficoHorizon(BottomSheetGraficoHorizon bottomSheetGraficoHorizon);
}
