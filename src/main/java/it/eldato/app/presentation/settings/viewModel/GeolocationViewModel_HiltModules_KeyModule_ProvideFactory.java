/*
 * Stateless factory for the KeyModule entry. create returns one shared instance, and get delegates
 * to the module's provide, which returns true.
 */
package it.eldato.app.presentation.settings.viewModel;

import dagger.internal.Factory;

public final class GeolocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GeolocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GeolocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, lazily and thread-safely, on first access.
   */
  private static final class InstanceHolder {
    static final GeolocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GeolocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
