/*
 * Declares one method that accepts a SupplyDetailActiveFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.detail;

public interface SupplyDetailActiveFragment_GeneratedInjector {
  void injectSupplyDetailActiveFragment(SupplyDetailActiveFragment supplyDetailActiveFragment);
}
