/*
 * Produces SupportChatInteractorImpl instances for Dagger, taking the chat repository from the
 * provider stored by create.
 */
package it.eldato.app.business.support.chat;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.support.chat.SupportChatRepository;

public final class SupportChatInteractorImpl_Factory implements Factory<SupportChatInteractorImpl> {
  private final Provider<SupportChatRepository> chatRepositoryProvider;

  private SupportChatInteractorImpl_Factory(
      Provider<SupportChatRepository> chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SupportChatInteractorImpl get() {
    // Every call fetches the repository from the provider and constructs a separate interactor
    // through newInstance.
    return newInstance(chatRepositoryProvider.get());
  }

  public static SupportChatInteractorImpl_Factory create(
      Provider<SupportChatRepository> chatRepositoryProvider) {
    return new SupportChatInteractorImpl_Factory(chatRepositoryProvider);
  }

  /**
   * Static entry point that builds the interactor from a repository already in hand.
   */
  public static SupportChatInteractorImpl newInstance(SupportChatRepository chatRepository) {
    return new SupportChatInteractorImpl(chatRepository);
  }
}
