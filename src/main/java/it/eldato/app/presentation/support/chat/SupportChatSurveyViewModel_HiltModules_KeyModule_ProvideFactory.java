/*
 * Exposes KeyModule's constant true as a Factory<Boolean>. Every call to create returns one shared
 * instance, which InstanceHolder builds on first use.
 */
package it.eldato.app.presentation.support.chat;

import dagger.internal.Factory;

public final class SupportChatSurveyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide.
    return provide();
  }

  public static SupportChatSurveyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportChatSurveyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupportChatSurveyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportChatSurveyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
