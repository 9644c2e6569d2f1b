/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, always yielding true boxed as a
 * Boolean.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.internal.Factory;

public final class ProfileDetailConsentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one shared instance; the factory holds no state, so one instance serves every
   * caller.
   */
  public static ProfileDetailConsentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailConsentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileDetailConsentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailConsentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
