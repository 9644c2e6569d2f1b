/*
 * Exposes KeyModule's constant true as a Factory of Boolean through one shared instance. The
 * create method returns that instance, and both get and the static provide forward to
 * KeyModule.provide.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you;

import dagger.internal.Factory;

public final class DiaryConsumptionComparisonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryConsumptionComparisonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryConsumptionComparisonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only on first access to INSTANCE, so the JVM creates the
   * singleton lazily and once.
   */
  private static final class InstanceHolder {
    static final DiaryConsumptionComparisonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryConsumptionComparisonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
