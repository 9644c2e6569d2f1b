/*
 * Supplies KeyModule's constant true to Dagger as a boxed Boolean through one shared factory
 * object.
 */
package it.eldato.app.presentation.profile.detail;

import dagger.internal.Factory;

public final class BaseProfileDetailEditDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BaseProfileDetailEditDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BaseProfileDetailEditDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class, and the JVM's
   * class initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final BaseProfileDetailEditDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BaseProfileDetailEditDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
