/*
 * Exposes KeyModule's marker as a Dagger Factory: get() and the static provide() both return
 * KeyModule.provide(), which is always true. create() returns a single instance from a nested
 * holder that is initialized on first use.
 */
package it.eldato.app.presentation.support.requestSupport.office;

import dagger.internal.Factory;

public final class RequestSupportOfficeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestSupportOfficeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestSupportOfficeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RequestSupportOfficeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestSupportOfficeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
