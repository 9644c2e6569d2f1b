/*
 * One void method through which an implementer receives a SupplyEnvironmentTcpConsumptionFragment
 * instance, with no result returned.
 */
package it.eldato.app.ui.supplies.consumption.main;

public interface SupplyEnvironmentTcpConsumptionFragment_GeneratedInjector {
  void injectSupplyEnvironmentTcpConsumptionFragment(
      SupplyEnvironmentTcpConsumptionFragment supplyEnvironmentTcpConsumptionFragment);
}
