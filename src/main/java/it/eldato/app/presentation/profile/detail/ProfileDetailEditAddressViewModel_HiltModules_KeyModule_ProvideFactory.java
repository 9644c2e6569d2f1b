/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>; get() boxes the constant true it
 * returns.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.internal.Factory;

public final class ProfileDetailEditAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDetailEditAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailEditAddressViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single INSTANCE is created when create() first loads this nested class, and
   * JVM class initialization runs that only once.
   */
  private static final class InstanceHolder {
    static final ProfileDetailEditAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailEditAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
