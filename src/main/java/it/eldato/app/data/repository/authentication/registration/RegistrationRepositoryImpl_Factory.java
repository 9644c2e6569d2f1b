package it.eldato.app.data.repository.authentication.registration;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.source.remote.api.RegistrationApi;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds RegistrationRepositoryImpl from four providers. Nothing is cached here: every get()
 * constructs a new repository, so any sharing of one instance has to come from scoping outside
 * this class.
 */
public final class RegistrationRepositoryImpl_Factory implements Factory<RegistrationRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  private final Provider<RegistrationApi> registrationApiProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private RegistrationRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<RegistrationApi> registrationApiProvider, Provider<JsonParser> jsonParserProvider) {
    // Providers are only stored, not resolved, so create() cannot fail because of a broken
    // dependency; such failures surface on the first get().
    this.appContextProvider = appContextProvider;
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.registrationApiProvider = registrationApiProvider;
    this.jsonParserProvider = jsonParserProvider;
  }

  @Override
  public RegistrationRepositoryImpl get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called.
    return newInstance(appContextProvider.get(), appCoroutineScopeProvider.get(), registrationApiProvider.get(), jsonParserProvider.get());
  }

  public static RegistrationRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<RegistrationApi> registrationApiProvider, Provider<JsonParser> jsonParserProvider) {
    return new RegistrationRepositoryImpl_Factory(appContextProvider, appCoroutineScopeProvider, registrationApiProvider, jsonParserProvider);
  }

  public static RegistrationRepositoryImpl newInstance(Context appContext,
      CoroutineScope appCoroutineScope, RegistrationApi registrationApi, JsonParser jsonParser) {
    return new RegistrationRepositoryImpl(appContext, appCoroutineScope, registrationApi, jsonParser);
  }
}
