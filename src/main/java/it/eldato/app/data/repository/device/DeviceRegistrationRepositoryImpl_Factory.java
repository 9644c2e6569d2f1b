/*
 * Creates DeviceRegistrationRepositoryImpl from three providers: the device registration API,
 * DeviceInfoRepository and FirebaseMessaging. create wraps the providers, and get() resolves them
 * in constructor order on every call before passing the values to newInstance. Nothing is cached,
 * so each get() yields a new repository.
 */
package it.eldato.app.data.repository.device;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.device.api.DeviceRegistrationApi;

public final class DeviceRegistrationRepositoryImpl_Factory implements Factory<DeviceRegistrationRepositoryImpl> {
  private final Provider<DeviceRegistrationApi> deviceRegistrationApiProvider;

  /**
   * DeviceInfoRepository is referenced without an import, so it sits in this same package. The
   * factory depends on that type and not on DeviceInfoRepositoryImpl.
   */
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private DeviceRegistrationRepositoryImpl_Factory(
      Provider<DeviceRegistrationApi> deviceRegistrationApiProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.deviceRegistrationApiProvider = deviceRegistrationApiProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public DeviceRegistrationRepositoryImpl get() {
    return newInstance(deviceRegistrationApiProvider.get(), deviceInfoRepositoryProvider.get(), firebaseMessagingProvider.get());
  }

  public static DeviceRegistrationRepositoryImpl_Factory create(
      Provider<DeviceRegistrationApi> deviceRegistrationApiProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new DeviceRegistrationRepositoryImpl_Factory(deviceRegistrationApiProvider, deviceInfoRepositoryProvider, firebaseMessagingProvider);
  }

  /**
   * Direct construction path: takes already-resolved dependencies in constructor order and
   * bypasses the providers.
   */
  public static DeviceRegistrationRepositoryImpl newInstance(
      DeviceRegistrationApi deviceRegistrationApi, DeviceInfoRepository deviceInfoRepository,
      FirebaseMessaging firebaseMessaging) {
    return new DeviceRegistrationRepositoryImpl(deviceRegistrationApi, deviceInfoRepository, firebaseMessaging);
  }
}
