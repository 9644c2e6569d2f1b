/*
 * Supplies the key-set value for ReferralNotEligibleViewModel by delegating to KeyModule.provide,
 * which returns true, and get boxes that result. create hands out one shared instance, which the
 * holder class builds the first time it is loaded.
 */
package it.eldato.app.presentation.referral;

import dagger.internal.Factory;

public final class ReferralNotEligibleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferralNotEligibleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferralNotEligibleViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReferralNotEligibleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralNotEligibleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
