/*
 * Supplies the key-set marker as a Dagger Factory. get() and provide() both return the module's
 * constant, and create() hands out a single shared instance.
 */
package it.eldato.app.presentation.documents.activation.estimations;

import dagger.internal.Factory;

public final class EstimationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EstimationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EstimationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created once, when create() first touches this class, with
   * initialization guarded by the JVM.
   */
  private static final class InstanceHolder {
    static final EstimationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EstimationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
