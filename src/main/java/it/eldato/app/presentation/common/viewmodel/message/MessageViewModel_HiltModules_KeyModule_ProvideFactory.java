package it.eldato.app.presentation.common.viewmodel.message;

import dagger.internal.Factory;

public final class MessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the one shared instance, built lazily when InstanceHolder is first loaded.
   */
  public static MessageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Always true; delegates to KeyModule.provide().
   */
  public static boolean provide() {
    return MessageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
