/*
 * Supplies AddressStorageLegacyImpl instances built from LocalPreferences and a JsonParser, both
 * drawn from providers. Callers get the factory from create and call get once per instance they
 * need. newInstance builds one directly from values they already hold.
 */
package it.eldato.app.data.repository.address.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.repository.storage.LocalPreferences;

public final class AddressStorageLegacyImpl_Factory implements Factory<AddressStorageLegacyImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private AddressStorageLegacyImpl_Factory(Provider<LocalPreferences> preferencesProvider,
      Provider<JsonParser> jsonParserProvider) {
    this.preferencesProvider = preferencesProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public AddressStorageLegacyImpl get() {
    // Each call resolves both providers again, preferences first and then the parser, and returns
    // a new legacy storage.
    return newInstance(preferencesProvider.get(), jsonParserProvider.get());
  }

  public static AddressStorageLegacyImpl_Factory create(
      Provider<LocalPreferences> preferencesProvider, Provider<JsonParser> jsonParserProvider) {
    return new AddressStorageLegacyImpl_Factory(preferencesProvider, jsonParserProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller is responsible for the arguments passed in.
   */
  public static AddressStorageLegacyImpl newInstance(LocalPreferences preferences,
      JsonParser jsonParser) {
    return new AddressStorageLegacyImpl(preferences, jsonParser);
  }
}
