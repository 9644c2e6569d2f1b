/*
 * Builds SupportSuggestionRepositoryImpl objects from a support API and a current profile
 * repository. It resolves both providers on each get() and returns a new repository per call.
 */
package it.eldato.app.data.repository.support;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupportApi;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class SupportSuggestionRepositoryImpl_Factory implements Factory<SupportSuggestionRepositoryImpl> {
  private final Provider<SupportApi> supportApiProvider;

  /**
   * The field is typed CurrentProfileRepository. newInstance calls the same value
   * currentProfileRepository and passes it second.
   */
  private final Provider<CurrentProfileRepository> profileRepositoryProvider;

  private SupportSuggestionRepositoryImpl_Factory(Provider<SupportApi> supportApiProvider,
      Provider<CurrentProfileRepository> profileRepositoryProvider) {
    this.supportApiProvider = supportApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SupportSuggestionRepositoryImpl get() {
    // The support API is resolved first and the profile repository second, matching the
    // constructor's parameter order.
    return newInstance(supportApiProvider.get(), profileRepositoryProvider.get());
  }

  public static SupportSuggestionRepositoryImpl_Factory create(
      Provider<SupportApi> supportApiProvider,
      Provider<CurrentProfileRepository> profileRepositoryProvider) {
    return new SupportSuggestionRepositoryImpl_Factory(supportApiProvider, profileRepositoryProvider);
  }

  public static SupportSuggestionRepositoryImpl newInstance(SupportApi supportApi,
      CurrentProfileRepository currentProfileRepository) {
    return new SupportSuggestionRepositoryImpl(supportApi, currentProfileRepository);
  }
}
