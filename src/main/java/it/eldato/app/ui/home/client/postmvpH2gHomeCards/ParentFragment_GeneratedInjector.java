/*
 * Single-method contract that hands an implementer a ParentFragment and returns nothing.
 */
package it.eldato.app.ui.home.client.postmvpH2gHomeCards;

public interface ParentFragment_GeneratedInjector {
  void injectParentFragment(ParentFragment parentFragment);
}
