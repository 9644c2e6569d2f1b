/*
 * Factory for the key-set entry. get() and provide() delegate to KeyModule.provide(), which
 * returns true, and create() returns a single shared instance.
 */
package it.eldato.app.presentation.profile.manage;

import dagger.internal.Factory;

public final class ProfileManagementProspectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileManagementProspectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileManagementProspectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds that instance lazily on first use of create(), relying on the JVM
   * initializing the class once.
   */
  private static final class InstanceHolder {
    static final ProfileManagementProspectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileManagementProspectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
