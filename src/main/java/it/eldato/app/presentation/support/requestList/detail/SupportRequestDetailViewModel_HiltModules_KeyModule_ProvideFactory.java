/*
 * Supplies the key set marker for SupportRequestDetailViewModel by forwarding to
 * KeyModule.provide(). create() returns one shared instance, because the factory keeps no state.
 */
package it.eldato.app.presentation.support.requestList.detail;

import dagger.internal.Factory;

public final class SupportRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportRequestDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on the first read from create(), not when the outer class loads.
   */
  private static final class InstanceHolder {
    static final SupportRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportRequestDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
