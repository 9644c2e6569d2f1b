/*
 * Dagger factory that yields the key-set value for WallScreenViewModel by forwarding to
 * KeyModule.provide, which returns true.
 */
package it.eldato.app.presentation.wallScreen;

import dagger.internal.Factory;

public final class WallScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WallScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WallScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The lazily initialized holder ensures create hands out one shared stateless instance. JVM
   * class-initialization rules make that thread-safe.
   */
  private static final class InstanceHolder {
    static final WallScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WallScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
