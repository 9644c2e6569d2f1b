/*
 * Exposes the key-set flag as a factory. Both get and provide delegate to KeyModule.provide, so
 * get always returns a boxed true.
 */
package it.eldato.app.presentation.home.client.loyalty;

import dagger.internal.Factory;

public final class LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder creates the single instance when it is first loaded, and each call to create
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoyaltyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoyaltyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
