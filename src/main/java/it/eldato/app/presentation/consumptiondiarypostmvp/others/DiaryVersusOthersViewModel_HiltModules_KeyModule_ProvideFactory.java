/*
 * Supplies the key-set marker for DiaryVersusOthersViewModel. Both get() and provide() delegate to
 * KeyModule.provide(), which returns true.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.others;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiaryVersusOthersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DiaryVersusOthersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DiaryVersusOthersViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the shared INSTANCE is created on the first create() call, and every later call
  // returns that same object.
  private static final class InstanceHolder {
    static final DiaryVersusOthersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryVersusOthersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
