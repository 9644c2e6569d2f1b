/*
 * Supplies the key-set value for ReferralEligibleViewModel by delegating to KeyModule.provide,
 * which returns true, and get boxes that result. create hands out one shared instance, which the
 * holder class builds the first time it is loaded.
 */
package it.eldato.app.presentation.referral;

import dagger.internal.Factory;

public final class ReferralEligibleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferralEligibleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferralEligibleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReferralEligibleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralEligibleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
