/*
 * Holds SupportChatViewModel's class name as the lazy map key string, plus a static field typed to
 * that class.
 */
package it.eldato.app.presentation.support.chat;

public final class SupportChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SupportChatViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.chat.SupportChatViewModel";
}
