/*
 * Supplies the KeyModule's boolean to Dagger as a boxed Boolean through one shared factory
 * instance.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.information;

import dagger.internal.Factory;

public final class WaterQualityInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance from InstanceHolder, which the JVM builds the first time the
   * holder is used.
   */
  public static WaterQualityInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WaterQualityInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WaterQualityInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WaterQualityInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
