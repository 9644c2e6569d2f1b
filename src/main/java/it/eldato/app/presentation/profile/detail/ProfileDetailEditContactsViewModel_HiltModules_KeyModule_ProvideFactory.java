/*
 * Supplies the edit-contacts view model's key-set entry as a Dagger Factory of Boolean; get and
 * the static provide both delegate to KeyModule.provide, so both paths return the same constant.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.internal.Factory;

public final class ProfileDetailEditContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDetailEditContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance from a lazily loaded holder class; the factory keeps no state,
    // so one copy serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailEditContactsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileDetailEditContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailEditContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
