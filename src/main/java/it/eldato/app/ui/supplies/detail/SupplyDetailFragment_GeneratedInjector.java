/*
 * Declares one method that accepts a SupplyDetailFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.detail;

public interface SupplyDetailFragment_GeneratedInjector {
  void injectSupplyDetailFragment(SupplyDetailFragment supplyDetailFragment);
}
