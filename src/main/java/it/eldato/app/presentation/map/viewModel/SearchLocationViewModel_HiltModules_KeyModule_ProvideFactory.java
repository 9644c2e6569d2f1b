package it.eldato.app.presentation.map.viewModel;

import dagger.internal.Factory;

/**
 * Supplies the boxed true registered by KeyModule for SearchLocationViewModel. get() forwards to
 * KeyModule.provide(), so there is one source for the value.
 */
public final class SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchLocationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when the JVM first initialises this holder during a create() call, and
   * every later call returns that same stateless object.
   */
  private static final class InstanceHolder {
    static final SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
