/*
 * Exposes KeyModule.provide as a Factory of Boolean, sharing one instance of itself.
 */
package it.eldato.app.presentation.address;

import dagger.internal.Factory;

public final class AddressEditViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddressEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the shared instance is created once, on
    // the first create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddressEditViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddressEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressEditViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
