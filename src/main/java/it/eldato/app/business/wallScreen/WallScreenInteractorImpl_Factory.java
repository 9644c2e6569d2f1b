/*
 * Dagger factory for WallScreenInteractorImpl: it holds a provider of WallScreenRepository and
 * builds the interactor from it.
 */
package it.eldato.app.business.wallScreen;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.wallScreen.WallScreenRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WallScreenInteractorImpl_Factory implements Factory<WallScreenInteractorImpl> {
  private final Provider<WallScreenRepository> wallScreenRepositoryProvider;

  private WallScreenInteractorImpl_Factory(Provider<WallScreenRepository> wallScreenRepositoryProvider) {
    this.wallScreenRepositoryProvider = wallScreenRepositoryProvider;
  }

  @Override
  public WallScreenInteractorImpl get() {
    // Each get() asks the provider again and builds a new interactor; whether the repository is
    // shared depends on its binding.
    return newInstance(wallScreenRepositoryProvider.get());
  }

  public static WallScreenInteractorImpl_Factory create(
      Provider<WallScreenRepository> wallScreenRepositoryProvider) {
    return new WallScreenInteractorImpl_Factory(wallScreenRepositoryProvider);
  }

  // Builds directly from a repository, without going through a provider.
  public static WallScreenInteractorImpl newInstance(WallScreenRepository wallScreenRepository) {
    return new WallScreenInteractorImpl(wallScreenRepository);
  }
}
