/*
 * Builds SearchPlacesInteractorImpl for Dagger from one SearchPlacesRepository provider. create
 * wraps the provider, and get pulls a repository from it and passes it to newInstance. newInstance
 * is a static construction path that also works without a factory.
 */
package it.eldato.app.business.searchPlaces;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.searchPlaces.SearchPlacesRepository;

public final class SearchPlacesInteractorImpl_Factory implements Factory<SearchPlacesInteractorImpl> {
  private final Provider<SearchPlacesRepository> searchPlacesRepositoryProvider;

  private SearchPlacesInteractorImpl_Factory(
      Provider<SearchPlacesRepository> searchPlacesRepositoryProvider) {
    this.searchPlacesRepositoryProvider = searchPlacesRepositoryProvider;
  }

  @Override
  public SearchPlacesInteractorImpl get() {
    return newInstance(searchPlacesRepositoryProvider.get());
  }

  public static SearchPlacesInteractorImpl_Factory create(
      Provider<SearchPlacesRepository> searchPlacesRepositoryProvider) {
    return new SearchPlacesInteractorImpl_Factory(searchPlacesRepositoryProvider);
  }

  /**
   * Calls the constructor directly. Nothing here checks or caches the argument, so it reaches the
   * constructor unchanged.
   */
  public static SearchPlacesInteractorImpl newInstance(SearchPlacesRepository searchPlacesRepository) {
    return new SearchPlacesInteractorImpl(searchPlacesRepository);
  }
}
