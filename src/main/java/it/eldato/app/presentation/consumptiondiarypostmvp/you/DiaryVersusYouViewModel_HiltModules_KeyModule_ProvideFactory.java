/*
 * A Dagger factory for the key set entry of DiaryVersusYouViewModel. Both get() and provide()
 * delegate to KeyModule.provide(). create() returns one shared instance, which the holder class
 * builds when it is first accessed.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.you;

import dagger.internal.Factory;

public final class DiaryVersusYouViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryVersusYouViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryVersusYouViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DiaryVersusYouViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryVersusYouViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
