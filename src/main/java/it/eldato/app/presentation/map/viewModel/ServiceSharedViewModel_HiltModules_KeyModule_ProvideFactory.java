/*
 * Wraps KeyModule.provide as a Factory<Boolean> for the ServiceSharedViewModel key-set entry. get
 * boxes what provide returns, and provide always returns true.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.internal.Factory;

public final class ServiceSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ServiceSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ServiceSharedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared factory is created when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final ServiceSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
