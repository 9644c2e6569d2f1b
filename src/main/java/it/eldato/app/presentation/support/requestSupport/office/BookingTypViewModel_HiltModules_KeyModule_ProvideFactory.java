/*
 * Exposes KeyModule's marker as a Dagger Factory: get() and provide() both return
 * KeyModule.provide(), which is always true. create() hands out one instance held in a lazily
 * initialized nested class.
 */
package it.eldato.app.presentation.support.requestSupport.office;

import dagger.internal.Factory;

public final class BookingTypViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookingTypViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookingTypViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookingTypViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingTypViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
