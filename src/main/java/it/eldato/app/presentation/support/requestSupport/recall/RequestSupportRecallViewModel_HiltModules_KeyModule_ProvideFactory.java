/*
 * Supplies the KeyModule map value, which is always true, through one shared stateless instance
 * that is reached via create().
 */
package it.eldato.app.presentation.support.requestSupport.recall;

import dagger.internal.Factory;

public final class RequestSupportRecallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestSupportRecallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestSupportRecallViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is built the first time create() runs, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final RequestSupportRecallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestSupportRecallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
