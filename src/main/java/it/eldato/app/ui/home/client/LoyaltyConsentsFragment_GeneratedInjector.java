/*
 * Single-method contract that hands an implementer a LoyaltyConsentsFragment and returns nothing.
 */
package it.eldato.app.ui.home.client;

public interface LoyaltyConsentsFragment_GeneratedInjector {
  void injectLoyaltyConsentsFragment(LoyaltyConsentsFragment loyaltyConsentsFragment);
}
