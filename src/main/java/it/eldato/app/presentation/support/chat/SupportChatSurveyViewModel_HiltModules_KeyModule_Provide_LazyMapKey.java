/*
 * Carries the view model class name as the string key for the KeyModule entry, referencing the
 * type through keepFieldType.
 */
package it.eldato.app.presentation.support.chat;

public final class SupportChatSurveyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupportChatSurveyViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.chat.SupportChatSurveyViewModel";
}
