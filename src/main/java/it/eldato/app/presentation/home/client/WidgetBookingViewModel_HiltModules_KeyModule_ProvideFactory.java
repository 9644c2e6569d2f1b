/*
 * Exposes KeyModule's key-set value for WidgetBookingViewModel as a Factory<Boolean>. create()
 * hands out the single instance held by the nested holder class, created when that class is first
 * loaded. get() boxes provide().
 */
package it.eldato.app.presentation.home.client;

import dagger.internal.Factory;

public final class WidgetBookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetBookingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetBookingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WidgetBookingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetBookingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
