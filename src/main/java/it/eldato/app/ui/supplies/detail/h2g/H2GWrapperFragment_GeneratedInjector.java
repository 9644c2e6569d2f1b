/*
 * Declares one method that accepts an H2GWrapperFragment so that a component can inject its
 * members.
 */
package it.eldato.app.ui.supplies.detail.h2g;

public interface H2GWrapperFragment_GeneratedInjector {
  void injectH2GWrapperFragment(H2GWrapperFragment h2GWrapperFragment);
}
