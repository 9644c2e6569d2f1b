/*
 * Declares one method, injectChartPunDetailBottomSheet, which takes a ChartPunDetailBottomSheet
 * and returns nothing.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart;

public interface ChartPunDetailBottomSheet_GeneratedInjector {
  void injectChartPunDetailBottomSheet(ChartPunDetailBottomSheet unused);
}
