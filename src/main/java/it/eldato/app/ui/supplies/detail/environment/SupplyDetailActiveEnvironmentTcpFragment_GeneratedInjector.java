/*
 * Declares one method that accepts a SupplyDetailActiveEnvironmentTcpFragment so that a Dagger
 * component can inject its dependencies into it.
 */
package it.eldato.app.ui.supplies.detail.environment;

public interface SupplyDetailActiveEnvironmentTcpFragment_GeneratedInjector {
  void injectSupplyDetailActiveEnvironmentTcpFragment(
      SupplyDetailActiveEnvironmentTcpFragment supplyDetailActiveEnvironmentTcpFragment);
}
