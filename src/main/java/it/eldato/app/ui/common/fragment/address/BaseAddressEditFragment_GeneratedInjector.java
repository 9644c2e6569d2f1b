/*
 * Declares one method that receives a BaseAddressEditFragment to inject its dependencies.
 */
package it.eldato.app.ui.common.fragment.address;

public interface BaseAddressEditFragment_GeneratedInjector {
  void injectBaseAddressEditFragment(BaseAddressEditFragment baseAddressEditFragment);
}
