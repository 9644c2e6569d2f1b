/*
 * Supplies the profile-managers view model's key-set entry as a Dagger Factory of Boolean; get and
 * the static provide both delegate to KeyModule.provide, so both return the same constant.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.internal.Factory;

public final class ProfileDetailProfileManagersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDetailProfileManagersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance from a lazily loaded holder class; the factory has no fields, so
    // sharing it changes nothing.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailProfileManagersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileDetailProfileManagersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailProfileManagersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
