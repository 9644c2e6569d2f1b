/*
 * Supplies the boxed result of KeyModule.provide, always true, from one shared factory instance.
 */
package it.eldato.app.presentation.support;

import dagger.internal.Factory;

public final class SharedSupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharedSupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SharedSupportViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first use of create, so the single instance is built lazily and once.
   */
  private static final class InstanceHolder {
    static final SharedSupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
