/*
 * Dagger factory of a Boolean that needs no inputs. The static provide() forwards to
 * ServiceViewModel_HiltModules.KeyModule.provide(), and get() returns the same value boxed.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.internal.Factory;

public final class ServiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Each call gives back the one shared instance, which is enough because the factory keeps no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ServiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
