/*
 * Declares one method that accepts an H2GInnerFragment so that a component can inject its members.
 */
package it.eldato.app.ui.supplies.detail.h2g;

public interface H2GInnerFragment_GeneratedInjector {
  void injectH2GInnerFragment(H2GInnerFragment h2GInnerFragment);
}
