/*
 * Declares one method that accepts a ConsumptionListEnvironmentTcpFragment so that a Dagger
 * component can inject its dependencies into it.
 */
package it.eldato.app.ui.supplies.consumption.list.environment;

public interface ConsumptionListEnvironmentTcpFragment_GeneratedInjector {
  void injectConsumptionListEnvironmentTcpFragment(
      ConsumptionListEnvironmentTcpFragment consumptionListEnvironmentTcpFragment);
}
