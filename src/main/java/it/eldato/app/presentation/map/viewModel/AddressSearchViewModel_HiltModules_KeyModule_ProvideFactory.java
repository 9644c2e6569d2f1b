/*
 * Wraps KeyModule.provide as a Dagger Factory and boxes its constant true. create hands out one
 * lazily built shared instance.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.internal.Factory;

public final class AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when InstanceHolder is first loaded, which happens on the
   * first create call.
   */
  private static final class InstanceHolder {
    static final AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
