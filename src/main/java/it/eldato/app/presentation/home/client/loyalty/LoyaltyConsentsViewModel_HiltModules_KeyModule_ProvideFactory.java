/*
 * Exposes the key-set flag as a factory. Both get and provide delegate to KeyModule.provide, so
 * get always returns a boxed true.
 */
package it.eldato.app.presentation.home.client.loyalty;

import dagger.internal.Factory;

public final class LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The single instance is created when InstanceHolder is first loaded, and every call to create
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyConsentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyConsentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
