/*
 * Declares the hook through which Hilt injects SupportChatSurveyFragment members.
 */
package it.eldato.app.ui.support.chat;

public interface SupportChatSurveyFragment_GeneratedInjector {
  void injectSupportChatSurveyFragment(SupportChatSurveyFragment supportChatSurveyFragment);
}
