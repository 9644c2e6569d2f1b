/*
 * Exposes KeyModule.provide, which always returns true, as a Factory<Boolean> for the key-set
 * entry of BusinessContinuityAlertViewModel.
 */
package it.eldato.app.presentation.businessContinuity;

import dagger.internal.Factory;

public final class BusinessContinuityAlertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BusinessContinuityAlertViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create returns one shared instance, built when InstanceHolder
    // is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BusinessContinuityAlertViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BusinessContinuityAlertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessContinuityAlertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
