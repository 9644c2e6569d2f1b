/*
 * Single-method contract that hands an implementer a WidgetLoyaltyRegisteredFragment and returns
 * nothing.
 */
package it.eldato.app.ui.home.client;

public interface WidgetLoyaltyRegisteredFragment_GeneratedInjector {
  void injectWidgetLoyaltyRegisteredFragment(
      WidgetLoyaltyRegisteredFragment widgetLoyaltyRegisteredFragment);
}
