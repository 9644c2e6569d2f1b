/*
 * Declares one method that accepts a ConsumptionChartEnvironmentTcpFragment so that a Dagger
 * component can inject its dependencies into it.
 */
package it.eldato.app.ui.supplies.consumption.chartEnvironment;

public interface ConsumptionChartEnvironmentTcpFragment_GeneratedInjector {
  void injectConsumptionChartEnvironmentTcpFragment(
      ConsumptionChartEnvironmentTcpFragment consumptionChartEnvironmentTcpFragment);
}
