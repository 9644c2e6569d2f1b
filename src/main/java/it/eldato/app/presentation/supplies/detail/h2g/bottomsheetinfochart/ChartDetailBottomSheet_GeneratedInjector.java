/*
 * Declares one method, injectChartDetailBottomSheet, which takes a ChartDetailBottomSheet and
 * returns nothing.
 */
package it.eldato.app.presentation.supplies.detail.h2g.bottomsheetinfochart;

public interface ChartDetailBottomSheet_GeneratedInjector {
  void injectChartDetailBottomSheet(ChartDetailBottomSheet unused);
}
