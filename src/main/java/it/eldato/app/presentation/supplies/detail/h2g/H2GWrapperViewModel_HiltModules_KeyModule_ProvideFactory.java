/*
 * Supplies the key-set entry for H2GWrapperViewModel: get() and provide() both delegate to
 * KeyModule.provide(), which returns true, and create() returns one shared stateless instance.
 */
package it.eldato.app.presentation.supplies.detail.h2g;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H2GWrapperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static H2GWrapperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return H2GWrapperViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is created on the first create() call, once, through JVM class
  // initialization.
  private static final class InstanceHolder {
    static final H2GWrapperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new H2GWrapperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
