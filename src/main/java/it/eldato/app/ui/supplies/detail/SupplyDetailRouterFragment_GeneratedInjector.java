/*
 * Declares one method that accepts a SupplyDetailRouterFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.detail;

public interface SupplyDetailRouterFragment_GeneratedInjector {
  void injectSupplyDetailRouterFragment(SupplyDetailRouterFragment supplyDetailRouterFragment);
}
