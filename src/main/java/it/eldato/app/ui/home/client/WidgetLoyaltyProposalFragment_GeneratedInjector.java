/*
 * Single-method contract that hands an implementer a WidgetLoyaltyProposalFragment and returns
 * nothing.
 */
package it.eldato.app.ui.home.client;

public interface WidgetLoyaltyProposalFragment_GeneratedInjector {
  void injectWidgetLoyaltyProposalFragment(WidgetLoyaltyProposalFragment widgetLoyaltyProposalFragment);
}
