/*
 * Wraps the key-set marker as a Dagger Factory. get() and provide() defer to the module's static
 * provide, and create() always returns the same shared instance.
 */
package it.eldato.app.presentation.documents.activation.estimations.detail;

import dagger.internal.Factory;

public final class EstimationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EstimationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EstimationDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: INSTANCE is made once, on first access through create(), under the JVM's
   * class initialization guarantee.
   */
  private static final class InstanceHolder {
    static final EstimationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EstimationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
