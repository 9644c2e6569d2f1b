/*
 * Wires the registration repository's five dependencies into its constructor. create() stores the
 * providers, and each get() pulls one value from each provider and hands them, in constructor
 * order, to newInstance(). newInstance() can also be called directly with values that are already
 * resolved.
 */
package it.eldato.app.data.repository.authentication.registration;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.repository.storage.LocalPreferences;
import it.eldato.app.data.source.remote.api.RegistrationApi;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds RegistrationRepositoryImpl from five providers. Nothing is cached here: every get()
 * constructs a new repository, so any sharing of one instance has to come from scoping outside
 * this class.
 */
public final class RegistrationRepositoryImpl_Factory implements Factory<RegistrationRepositoryImpl> {
  /**
   * Providers are held rather than their values, so no dependency is resolved until get() runs.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  private final Provider<RegistrationApi> registrationApiProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<LocalPreferences> encryptedPreferencesProvider;

  /**
   * Private, so create() is the only way in; the providers are stored as given, without checks.
   */
  private RegistrationRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<RegistrationApi> registrationApiProvider, Provider<JsonParser> jsonParserProvider,
      Provider<LocalPreferences> encryptedPreferencesProvider) {
    this.appContextProvider = appContextProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.registrationApiProvider = registrationApiProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.encryptedPreferencesProvider = encryptedPreferencesProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the context provider is asked first and the
    // preferences provider last. If any provider throws, the exception leaves get() and no
    // repository is created.
    return newInstance(appContextProvider.get(), appCoroutineScopeProvider.get(), registrationApiProvider.get(), jsonParserProvider.get(), encryptedPreferencesProvider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<RegistrationApi> registrationApiProvider, Provider<JsonParser> jsonParserProvider,
      Provider<LocalPreferences> encryptedPreferencesProvider) {
    return new RegistrationRepositoryImpl_Factory(appContextProvider, appCoroutineScopeProvider, registrationApiProvider, jsonParserProvider, encryptedPreferencesProvider);
  }

  /**
   * Forwards already resolved values to the constructor in the same order, with no checks.
   */
  public static RegistrationRepositoryImpl newInstance(Context appContext,
      CoroutineScope appCoroutineScope, RegistrationApi registrationApi, JsonParser jsonParser,
      LocalPreferences encryptedPreferences) {
    return new RegistrationRepositoryImpl(appContext, appCoroutineScope, registrationApi, jsonParser, encryptedPreferences);
  }
}
