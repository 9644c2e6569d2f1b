/*
 * Supplies the key-set entry for H2GInnerFragmentViewModel: get() and provide() both end in
 * KeyModule.provide(), which returns true, and create() returns one shared stateless instance.
 */
package it.eldato.app.presentation.supplies.detail.h2g;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H2GInnerFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static H2GInnerFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return H2GInnerFragmentViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: INSTANCE is built on the first create() call, and JVM class initialization makes
  // that happen once.
  private static final class InstanceHolder {
    static final H2GInnerFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new H2GInnerFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
