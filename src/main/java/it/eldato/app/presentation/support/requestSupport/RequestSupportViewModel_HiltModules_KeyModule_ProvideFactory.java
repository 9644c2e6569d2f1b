/*
 * Serves the KeyModule key-set entry for RequestSupportViewModel as a Dagger factory. get and the
 * static provide both delegate to KeyModule.provide, so every call yields true. create returns one
 * shared instance.
 */
package it.eldato.app.presentation.support.requestSupport;

import dagger.internal.Factory;

public final class RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestSupportViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single instance until create first reads it. JVM class
   * initialization then guarantees it is built once.
   */
  private static final class InstanceHolder {
    static final RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestSupportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
