/*
 * Supplies the boxed result of KeyModule.provide, always true, from one shared factory instance.
 */
package it.eldato.app.presentation.support;

import dagger.internal.Factory;

public final class RequestSupportCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RequestSupportCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RequestSupportCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use of create, so the single instance is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final RequestSupportCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestSupportCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
