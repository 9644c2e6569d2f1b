/*
 * Declares one method that receives a SupplyHeaderCompactFragment to inject its dependencies.
 */
package it.eldato.app.ui.common.fragment.supply.header;

public interface SupplyHeaderCompactFragment_GeneratedInjector {
  void injectSupplyHeaderCompactFragment(SupplyHeaderCompactFragment supplyHeaderCompactFragment);
}
