/*
 * Declares one method that accepts a ConsumptionChartEnvironmentTcpDetailBottomSheetDialog so that
 * a Dagger component can inject the dialog's dependencies into it.
 */
package it.eldato.app.ui.supplies.consumption.chartEnvironment;

public interface ConsumptionChartEnvironmentTcpDetailBottomSheetDialog_GeneratedInjector {
  void injectConsumptionChartEnvironmentTcpDetailBottomSheetDialog(
      ConsumptionChartEnvironmentTcpDetailBottomSheetDialog consumptionChartEnvironmentTcpDetailBottomSheetDialog);
}
