/*
 * Builds WallScreenRepositoryImpl objects from five dependencies: the maintenance API, device
 * registration repository, remote config, JSON parser and app lifecycle. create only keeps the
 * providers. Each get() asks every provider for its value at that moment and passes the values to
 * newInstance, which runs the constructor. newInstance can be used on its own when the caller
 * already holds the dependency objects.
 */
package it.eldato.app.data.repository.wallScreen;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.json.parsing.JsonParser;
import it.eldato.app.data.source.remote.api.MaintenanceApi;
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository;

/**
 * Only create can make this factory, because the constructor is private. The provider fields are
 * final, so the set of dependency sources is fixed for the factory's lifetime.
 */
public final class WallScreenRepositoryImpl_Factory implements Factory<WallScreenRepositoryImpl> {
  private final Provider<MaintenanceApi> maintenanceApiProvider;

  private final Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<JsonParser> jsonParserProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private WallScreenRepositoryImpl_Factory(Provider<MaintenanceApi> maintenanceApiProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<JsonParser> jsonParserProvider, Provider<Lifecycle> appLifecycleProvider) {
    this.maintenanceApiProvider = maintenanceApiProvider;
    this.deviceRegistrationRepositoryProvider = deviceRegistrationRepositoryProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public WallScreenRepositoryImpl get() {
    // Providers are read in constructor-parameter order. A failure in an earlier one stops the
    // call before the later providers run and before any repository exists.
    return newInstance(maintenanceApiProvider.get(), deviceRegistrationRepositoryProvider.get(), firebaseRemoteConfigProvider.get(), jsonParserProvider.get(), appLifecycleProvider.get());
  }

  public static WallScreenRepositoryImpl_Factory create(
      Provider<MaintenanceApi> maintenanceApiProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<JsonParser> jsonParserProvider, Provider<Lifecycle> appLifecycleProvider) {
    return new WallScreenRepositoryImpl_Factory(maintenanceApiProvider, deviceRegistrationRepositoryProvider, firebaseRemoteConfigProvider, jsonParserProvider, appLifecycleProvider);
  }

  /**
   * Parameter order must match the WallScreenRepositoryImpl constructor exactly. Each call
   * constructs a new repository with new, so any single shared instance depends on scoping outside
   * this class.
   */
  public static WallScreenRepositoryImpl newInstance(MaintenanceApi maintenanceApi,
      DeviceRegistrationRepository deviceRegistrationRepository,
      FirebaseRemoteConfig firebaseRemoteConfig, JsonParser jsonParser, Lifecycle appLifecycle) {
    return new WallScreenRepositoryImpl(maintenanceApi, deviceRegistrationRepository, firebaseRemoteConfig, jsonParser, appLifecycle);
  }
}
