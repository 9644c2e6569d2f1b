/*
 * Supplies the key set marker for SupportBookingDetailViewModel by forwarding to
 * KeyModule.provide(). create() returns one shared instance, because the factory has no state.
 */
package it.eldato.app.presentation.support.requestList.detail;

import dagger.internal.Factory;

public final class SupportBookingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportBookingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one holder instance on every call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportBookingDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create() first reads this holder class, following the JVM's class
   * initialization rules.
   */
  private static final class InstanceHolder {
    static final SupportBookingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportBookingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
