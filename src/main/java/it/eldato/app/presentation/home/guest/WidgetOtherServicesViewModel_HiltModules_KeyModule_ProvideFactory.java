/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean through a single instance created on
 * first use.
 */
package it.eldato.app.presentation.home.guest;

import dagger.internal.Factory;

public final class WidgetOtherServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Each call boxes the constant true returned by KeyModule.
    return provide();
  }

  public static WidgetOtherServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetOtherServicesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building INSTANCE until create() first runs, and the JVM initializes it
   * once.
   */
  private static final class InstanceHolder {
    static final WidgetOtherServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetOtherServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
