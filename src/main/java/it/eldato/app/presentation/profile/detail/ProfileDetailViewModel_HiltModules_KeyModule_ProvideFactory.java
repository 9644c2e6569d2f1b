/*
 * Supplies the profile detail view model's key-set entry as a Factory of Boolean; get and the
 * static provide both delegate to KeyModule.provide.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.internal.Factory;

public final class ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance from a lazily loaded holder; the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
