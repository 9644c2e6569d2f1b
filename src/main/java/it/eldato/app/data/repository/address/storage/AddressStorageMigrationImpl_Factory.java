/*
 * Supplies AddressStorageMigrationImpl instances, each built from a legacy address storage, a new
 * AddressStorage and a PlacesRepository. create stores the three providers and get resolves them
 * on each call. newInstance passes already-resolved values straight to the constructor.
 */
package it.eldato.app.data.repository.address.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.places.PlacesRepository;

public final class AddressStorageMigrationImpl_Factory implements Factory<AddressStorageMigrationImpl> {
  /**
   * Typed as the concrete AddressStorageLegacyImpl rather than AddressStorage, so the legacy
   * storage stays distinct from the new storage in the field below.
   */
  private final Provider<AddressStorageLegacyImpl> oldAddressStorageProvider;

  private final Provider<AddressStorage> newAddressStorageProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private AddressStorageMigrationImpl_Factory(
      Provider<AddressStorageLegacyImpl> oldAddressStorageProvider,
      Provider<AddressStorage> newAddressStorageProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    this.oldAddressStorageProvider = oldAddressStorageProvider;
    this.newAddressStorageProvider = newAddressStorageProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
  }

  @Override
  public AddressStorageMigrationImpl get() {
    // Providers are resolved in constructor order: old storage, then new storage, then places
    // repository, so any failure inside one of them surfaces before the later ones are asked.
    return newInstance(oldAddressStorageProvider.get(), newAddressStorageProvider.get(), placesRepositoryProvider.get());
  }

  public static AddressStorageMigrationImpl_Factory create(
      Provider<AddressStorageLegacyImpl> oldAddressStorageProvider,
      Provider<AddressStorage> newAddressStorageProvider,
      Provider<PlacesRepository> placesRepositoryProvider) {
    return new AddressStorageMigrationImpl_Factory(oldAddressStorageProvider, newAddressStorageProvider, placesRepositoryProvider);
  }

  public static AddressStorageMigrationImpl newInstance(AddressStorageLegacyImpl oldAddressStorage,
      AddressStorage newAddressStorage, PlacesRepository placesRepository) {
    // The old storage is passed first and the new one second, matching the constructor's parameter
    // order.
    return new AddressStorageMigrationImpl(oldAddressStorage, newAddressStorage, placesRepository);
  }
}
