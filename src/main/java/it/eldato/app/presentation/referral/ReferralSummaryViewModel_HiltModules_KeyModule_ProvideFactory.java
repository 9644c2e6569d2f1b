/*
 * Supplies the key-set value for ReferralSummaryViewModel by delegating to KeyModule.provide,
 * which returns true, and get boxes that result. create hands out one shared instance, which the
 * holder class builds the first time it is loaded.
 */
package it.eldato.app.presentation.referral;

import dagger.internal.Factory;

public final class ReferralSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferralSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferralSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReferralSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
