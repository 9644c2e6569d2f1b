/*
 * Supplies PushNotificationsRepositoryImpl to Dagger from a Context provider and a
 * DeviceRegistrationRepository provider. The constructor is private, so instances come only from
 * create. get() then pulls one value from each provider and hands them to newInstance, which calls
 * the repository constructor, so each get() returns a fresh repository.
 */
package it.eldato.app.data.repository.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository;

public final class PushNotificationsRepositoryImpl_Factory implements Factory<PushNotificationsRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

  private PushNotificationsRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceRegistrationRepositoryProvider = deviceRegistrationRepositoryProvider;
  }

  @Override
  public PushNotificationsRepositoryImpl get() {
    // Both providers are queried on every call, in the constructor's argument order, and nothing
    // is cached in this class.
    return newInstance(appContextProvider.get(), deviceRegistrationRepositoryProvider.get());
  }

  public static PushNotificationsRepositoryImpl_Factory create(
      Provider<Context> appContextProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider) {
    return new PushNotificationsRepositoryImpl_Factory(appContextProvider, deviceRegistrationRepositoryProvider);
  }

  public static PushNotificationsRepositoryImpl newInstance(Context appContext,
      DeviceRegistrationRepository deviceRegistrationRepository) {
    return new PushNotificationsRepositoryImpl(appContext, deviceRegistrationRepository);
  }
}
