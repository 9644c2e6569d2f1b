/*
 * Dagger Factory for a Boolean: get() and the static provide() both return what
 * ReferralViewModel_HiltModules.KeyModule.provide() returns.
 */
package it.eldato.app.presentation.referral;

import dagger.internal.Factory;

public final class ReferralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferralViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is created on the first create() call and shared by every later caller.
   */
  private static final class InstanceHolder {
    static final ReferralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
