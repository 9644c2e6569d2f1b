/*
 * Declares one method that receives a ConsentsUpdateFragment to inject its dependencies.
 */
package it.eldato.app.ui.common.fragment.consents;

public interface ConsentsUpdateFragment_GeneratedInjector {
  void injectConsentsUpdateFragment(ConsentsUpdateFragment consentsUpdateFragment);
}
