/*
 * Builds DeviceInfoRepositoryImpl from an application Context and a DeviceStorage. get() reads
 * both providers, Context first, and passes them to newInstance. No instance is kept, so each call
 * constructs a new repository.
 */
package it.eldato.app.data.repository.device;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.device.storage.DeviceStorage;

public final class DeviceInfoRepositoryImpl_Factory implements Factory<DeviceInfoRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<DeviceStorage> deviceStorageProvider;

  private DeviceInfoRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<DeviceStorage> deviceStorageProvider) {
    this.appContextProvider = appContextProvider;
    this.deviceStorageProvider = deviceStorageProvider;
  }

  @Override
  public DeviceInfoRepositoryImpl get() {
    return newInstance(appContextProvider.get(), deviceStorageProvider.get());
  }

  public static DeviceInfoRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<DeviceStorage> deviceStorageProvider) {
    return new DeviceInfoRepositoryImpl_Factory(appContextProvider, deviceStorageProvider);
  }

  /**
   * Constructs the repository straight from a Context and a DeviceStorage, for callers that
   * already hold both and need no providers.
   */
  public static DeviceInfoRepositoryImpl newInstance(Context appContext,
      DeviceStorage deviceStorage) {
    return new DeviceInfoRepositoryImpl(appContext, deviceStorage);
  }
}
