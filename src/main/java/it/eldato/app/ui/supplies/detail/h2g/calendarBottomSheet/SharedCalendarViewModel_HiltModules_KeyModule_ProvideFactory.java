/*
 * Wraps KeyModule.provide as a stateless Factory<Boolean> and shares one instance of it through
 * create.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet;

import dagger.internal.Factory;

public final class SharedCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SharedCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized by the JVM on first access, which makes the single shared
    // instance lazy and thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SharedCalendarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SharedCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
