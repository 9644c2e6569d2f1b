/*
 * Supplies PlacesInteractorImpl instances to Dagger from a stored PlacesRepository provider. The
 * factory is obtained only through create, and each get call takes a repository from the provider
 * and hands it to newInstance, which constructs the interactor.
 */
package it.eldato.app.business.places;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.places.PlacesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlacesInteractorImpl_Factory implements Factory<PlacesInteractorImpl> {
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private PlacesInteractorImpl_Factory(Provider<PlacesRepository> placesRepositoryProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public PlacesInteractorImpl get() {
    // The provider is queried on every call, not once when the factory is built.
    return newInstance(placesRepositoryProvider.get());
  }

  public static PlacesInteractorImpl_Factory create(
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new PlacesInteractorImpl_Factory(placesRepositoryProvider);
  }

  public static PlacesInteractorImpl newInstance(PlacesRepository placesRepository) {
    return new PlacesInteractorImpl(placesRepository);
  }
}
