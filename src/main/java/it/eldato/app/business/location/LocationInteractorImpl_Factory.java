/*
 * Supplies LocationInteractorImpl instances to Dagger from a stored LocationRepository provider.
 * The factory is built only through create, and each get call takes a repository from that
 * provider and passes it to newInstance, which runs the interactor's constructor.
 */
package it.eldato.app.business.location;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.location.LocationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationInteractorImpl_Factory implements Factory<LocationInteractorImpl> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private LocationInteractorImpl_Factory(
      Provider<LocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationInteractorImpl get() {
    return newInstance(locationRepositoryProvider.get());
  }

  public static LocationInteractorImpl_Factory create(
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationInteractorImpl_Factory(locationRepositoryProvider);
  }

  // Static, so it can build an interactor directly from an existing repository without any factory
  // or provider.
  public static LocationInteractorImpl newInstance(LocationRepository locationRepository) {
    return new LocationInteractorImpl(locationRepository);
  }
}
