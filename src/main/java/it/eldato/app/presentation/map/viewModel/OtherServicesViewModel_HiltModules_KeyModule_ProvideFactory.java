/*
 * Supplies the boxed true that KeyModule contributes for OtherServicesViewModel. get() delegates
 * to KeyModule.provide(), so the value always matches that module.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.internal.Factory;

public final class OtherServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtherServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OtherServicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE once, when create() first touches this holder, so every caller shares
   * one stateless factory.
   */
  private static final class InstanceHolder {
    static final OtherServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
