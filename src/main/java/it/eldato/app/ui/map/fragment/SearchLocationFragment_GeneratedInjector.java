/*
 * Single-method contract that hands an implementer a SearchLocationFragment and returns nothing.
 */
package it.eldato.app.ui.map.fragment;

public interface SearchLocationFragment_GeneratedInjector {
  void injectSearchLocationFragment(SearchLocationFragment searchLocationFragment);
}
