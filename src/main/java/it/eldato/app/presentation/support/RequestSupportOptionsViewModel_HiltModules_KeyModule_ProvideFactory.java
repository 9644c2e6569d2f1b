/*
 * Supplies the boxed result of KeyModule.provide, always true, from one shared factory instance.
 */
package it.eldato.app.presentation.support;

import dagger.internal.Factory;

public final class RequestSupportOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestSupportOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestSupportOptionsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first use of create, so the single instance is built lazily and only once.
   */
  private static final class InstanceHolder {
    static final RequestSupportOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestSupportOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
