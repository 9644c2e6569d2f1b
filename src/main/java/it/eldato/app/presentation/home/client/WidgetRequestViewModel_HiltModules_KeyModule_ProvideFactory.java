/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. Because the factory holds no state,
 * create() hands out one shared instance that is held lazily in InstanceHolder.
 */
package it.eldato.app.presentation.home.client;

import dagger.internal.Factory;

public final class WidgetRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java class-loading rules create INSTANCE on the first call to create(), not when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    static final WidgetRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
