/*
 * Factory for the KeyModule key-set entry. It holds no state, so create hands out one shared
 * instance, and get delegates to the module's provide, yielding true.
 */
package it.eldato.app.presentation.settings.viewModel;

import dagger.internal.Factory;

public final class BiometricSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BiometricSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BiometricSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, thread-safely, on first use of this nested class,
   * which happens only when create is called.
   */
  private static final class InstanceHolder {
    static final BiometricSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BiometricSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
