/*
 * Builds the address storage migration object for dependency injection by handing a new storage, a
 * places repository, local preferences and a JSON parser to the provider method on AddressModule.
 * Callers get an instance through create, which captures the module and four providers, and then
 * call get, which resolves each provider and passes the results to the static
 * provideAddressStorageMigration. That static method can also be called directly with ready-made
 * arguments, skipping the providers.
 */
package it.eldato.app.data.repository.address.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.repository.address.storage.AddressStorage;
import it.eldato.app.data.repository.storage.LocalPreferences;
import it.eldato.app.dataaccess.repository.address.AddressStorageMigration;
import it.eldato.app.dataaccess.repository.places.PlacesRepository;

public final class AddressModule_ProvideAddressStorageMigrationFactory implements Factory<AddressStorageMigration> {
  /**
   * Module instance whose provideAddressStorageMigration method builds the object; it is held so
   * each get can call back into it.
   */
  private final AddressModule module;

  private final Provider<AddressStorage> newStorageProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<LocalPreferences> preferencesProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private AddressModule_ProvideAddressStorageMigrationFactory(AddressModule module,
      Provider<AddressStorage> newStorageProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<LocalPreferences> preferencesProvider, Provider<JsonParser> jsonParserProvider) {
    this.module = module;
    this.newStorageProvider = newStorageProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public AddressStorageMigration get() {
    // No result is cached, so each call asks every provider for a value, in argument order, and
    // then asks the module for a new migration.
    return provideAddressStorageMigration(module, newStorageProvider.get(), placesRepositoryProvider.get(), preferencesProvider.get(), jsonParserProvider.get());
  }

  public static AddressModule_ProvideAddressStorageMigrationFactory create(AddressModule module,
      Provider<AddressStorage> newStorageProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<LocalPreferences> preferencesProvider, Provider<JsonParser> jsonParserProvider) {
    return new AddressModule_ProvideAddressStorageMigrationFactory(module, newStorageProvider, placesRepositoryProvider, preferencesProvider, jsonParserProvider);
  }

  public static AddressStorageMigration provideAddressStorageMigration(AddressModule instance,
      AddressStorage newStorage, PlacesRepository placesRepository, LocalPreferences preferences,
      JsonParser jsonParser) {
    // checkNotNullFromProvides throws if the module method returns null, so a null result fails
    // here instead of later where the migration is used.
    return Preconditions.checkNotNullFromProvides(instance.provideAddressStorageMigration(newStorage, placesRepository, preferences, jsonParser));
  }
}
