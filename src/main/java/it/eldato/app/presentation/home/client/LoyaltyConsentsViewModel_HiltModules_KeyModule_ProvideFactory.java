/*
 * Wraps KeyModule.provide() as a Boolean Factory. create() always returns the same instance, which
 * is built when InstanceHolder is first loaded.
 */
package it.eldato.app.presentation.home.client;

import dagger.internal.Factory;

public final class LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true returned by provide().
    return provide();
  }

  public static LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyConsentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
