/*
 * Wraps KeyModule.provide() in a Factory<Boolean>. create() hands out one shared instance, and
 * get() boxes the constant true from the module.
 */
package it.eldato.app.presentation.map;

import dagger.internal.Factory;

public final class RequestServiceOfficeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestServiceOfficeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestServiceOfficeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM loads this holder class lazily, so INSTANCE is built only on the first create() call.
   */
  private static final class InstanceHolder {
    static final RequestServiceOfficeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestServiceOfficeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
