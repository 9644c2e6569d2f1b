/*
 * Supplies the KeyModule marker as a Dagger factory. create returns one shared instance, and both
 * get() and provide() delegate to KeyModule.provide, so every call yields true.
 */
package it.eldato.app.presentation.offerh2g.pn.explorePun;

import dagger.internal.Factory;

public final class PNExplorePunViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PNExplorePunViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PNExplorePunViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Under Java class-loading rules, this holder is initialized only on first access to INSTANCE.
   * The factory is therefore built lazily and only once.
   */
  private static final class InstanceHolder {
    static final PNExplorePunViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PNExplorePunViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
