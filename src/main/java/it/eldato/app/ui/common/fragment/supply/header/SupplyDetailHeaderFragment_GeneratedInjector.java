/*
 * Declares one method that receives a SupplyDetailHeaderFragment to inject its dependencies.
 */
package it.eldato.app.ui.common.fragment.supply.header;

public interface SupplyDetailHeaderFragment_GeneratedInjector {
  void injectSupplyDetailHeaderFragment(SupplyDetailHeaderFragment supplyDetailHeaderFragment);
}
