/*
 * Creates SupportSuggestionInteractorImpl instances for Dagger from one suggestion repository
 * provider, fixed when create builds the factory.
 */
package it.eldato.app.business.support.suggestion;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.support.SupportSuggestionRepository;

public final class SupportSuggestionInteractorImpl_Factory implements Factory<SupportSuggestionInteractorImpl> {
  private final Provider<SupportSuggestionRepository> supportSuggestionRepositoryProvider;

  /**
   * Private, so the only way to get a factory is create.
   */
  private SupportSuggestionInteractorImpl_Factory(
      Provider<SupportSuggestionRepository> supportSuggestionRepositoryProvider) {
    this.supportSuggestionRepositoryProvider = supportSuggestionRepositoryProvider;
  }

  @Override
  public SupportSuggestionInteractorImpl get() {
    // Each call resolves the repository again and returns a distinct interactor made by
    // newInstance.
    return newInstance(supportSuggestionRepositoryProvider.get());
  }

  public static SupportSuggestionInteractorImpl_Factory create(
      Provider<SupportSuggestionRepository> supportSuggestionRepositoryProvider) {
    return new SupportSuggestionInteractorImpl_Factory(supportSuggestionRepositoryProvider);
  }

  /**
   * Builds the interactor straight from a resolved repository, bypassing providers.
   */
  public static SupportSuggestionInteractorImpl newInstance(
      SupportSuggestionRepository supportSuggestionRepository) {
    return new SupportSuggestionInteractorImpl(supportSuggestionRepository);
  }
}
