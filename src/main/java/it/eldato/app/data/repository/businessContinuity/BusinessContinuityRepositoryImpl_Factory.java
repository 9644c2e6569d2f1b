/*
 * Supplies BusinessContinuityRepositoryImpl from five providers: remote config, JSON parser,
 * application Context, Lifecycle and CoroutineScope. The constructor is private, so the static
 * create is the only way to obtain the factory. get() then resolves all five providers and passes
 * the values to newInstance. Nothing is cached here, so repeated get() calls build separate
 * repositories, each receiving whatever the Lifecycle and scope providers return at that moment.
 */
package it.eldato.app.data.repository.businessContinuity;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;

import kotlinx.coroutines.CoroutineScope;

public final class BusinessContinuityRepositoryImpl_Factory implements Factory<BusinessContinuityRepositoryImpl> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private BusinessContinuityRepositoryImpl_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<JsonParser> jsonParserProvider, Provider<Context> appContextProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<CoroutineScope> scopeProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.appContextProvider = appContextProvider;
    this.appLifecycleProvider = appLifecycleProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public BusinessContinuityRepositoryImpl get() {
    // Providers are read left to right in constructor order; if one throws, the later ones are not
    // queried and no repository is built.
    return newInstance(firebaseRemoteConfigProvider.get(), jsonParserProvider.get(), appContextProvider.get(), appLifecycleProvider.get(), scopeProvider.get());
  }

  public static BusinessContinuityRepositoryImpl_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<JsonParser> jsonParserProvider, Provider<Context> appContextProvider,
      Provider<Lifecycle> appLifecycleProvider, Provider<CoroutineScope> scopeProvider) {
    return new BusinessContinuityRepositoryImpl_Factory(firebaseRemoteConfigProvider, jsonParserProvider, appContextProvider, appLifecycleProvider, scopeProvider);
  }

  /**
   * Parameter order must match the repository constructor: config, parser, context, lifecycle,
   * then scope.
   */
  public static BusinessContinuityRepositoryImpl newInstance(
      FirebaseRemoteConfig firebaseRemoteConfig, JsonParser jsonParser, Context appContext,
      Lifecycle appLifecycle, CoroutineScope scope) {
    return new BusinessContinuityRepositoryImpl(firebaseRemoteConfig, jsonParser, appContext, appLifecycle, scope);
  }
}
