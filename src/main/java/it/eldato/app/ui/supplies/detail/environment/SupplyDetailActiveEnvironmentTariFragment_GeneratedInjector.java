/*
 * Declares one method that accepts a SupplyDetailActiveEnvironmentTariFragment so that a Dagger
 * component can inject its dependencies into it.
 */
package it.eldato.app.ui.supplies.detail.environment;

public interface SupplyDetailActiveEnvironmentTariFragment_GeneratedInjector {
  void injectSupplyDetailActiveEnvironmentTariFragment(
      SupplyDetailActiveEnvironmentTariFragment supplyDetailActiveEnvironmentTariFragment);
}
