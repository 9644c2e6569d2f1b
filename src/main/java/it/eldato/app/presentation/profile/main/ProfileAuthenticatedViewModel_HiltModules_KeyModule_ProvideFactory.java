/*
 * Exposes KeyModule's marker as a Dagger factory: get delegates to provide, which always returns
 * true. The factory has no state, so create returns one shared instance. That instance is built on
 * first use when the JVM initialises the nested holder class.
 */
package it.eldato.app.presentation.profile.main;

import dagger.internal.Factory;

public final class ProfileAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileAuthenticatedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ProfileAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileAuthenticatedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
