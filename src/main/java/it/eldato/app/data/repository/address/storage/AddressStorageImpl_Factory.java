/*
 * Supplies AddressStorageImpl instances built from a LocalPreferences provider and a JsonParser
 * provider. get() resolves both and passes them through newInstance(), which can also be called
 * directly with ready values.
 */
package it.eldato.app.data.repository.address.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.repository.storage.LocalPreferences;

public final class AddressStorageImpl_Factory implements Factory<AddressStorageImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private AddressStorageImpl_Factory(Provider<LocalPreferences> preferencesProvider,
      Provider<JsonParser> jsonParserProvider) {
    this.preferencesProvider = preferencesProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public AddressStorageImpl get() {
    // Preferences are resolved before the parser, and each call constructs a new
    // AddressStorageImpl.
    return newInstance(preferencesProvider.get(), jsonParserProvider.get());
  }

  public static AddressStorageImpl_Factory create(Provider<LocalPreferences> preferencesProvider,
      Provider<JsonParser> jsonParserProvider) {
    return new AddressStorageImpl_Factory(preferencesProvider, jsonParserProvider);
  }

  public static AddressStorageImpl newInstance(LocalPreferences preferences, JsonParser jsonParser) {
    return new AddressStorageImpl(preferences, jsonParser);
  }
}
