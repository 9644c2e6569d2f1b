/*
 * Supplies PlacesRepositoryImpl to Dagger from a single PlacesApi provider. create stores the
 * provider, and each get() reads it and builds a new repository through newInstance.
 */
package it.eldato.app.data.repository.places;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.PlacesApi;

public final class PlacesRepositoryImpl_Factory implements Factory<PlacesRepositoryImpl> {
  private final Provider<PlacesApi> placesApiProvider;

  private PlacesRepositoryImpl_Factory(Provider<PlacesApi> placesApiProvider) {
    this.placesApiProvider = placesApiProvider;
  }

  @Override
  public PlacesRepositoryImpl get() {
    return newInstance(placesApiProvider.get());
  }

  public static PlacesRepositoryImpl_Factory create(Provider<PlacesApi> placesApiProvider) {
    return new PlacesRepositoryImpl_Factory(placesApiProvider);
  }

  /**
   * Builds the repository from a PlacesApi already in hand, without a provider.
   */
  public static PlacesRepositoryImpl newInstance(PlacesApi placesApi) {
    return new PlacesRepositoryImpl(placesApi);
  }
}
