/*
 * Builds DeviceStorageImpl instances for Dagger: create wraps a LocalPreferences provider, and
 * each get call pulls the preferences from it and hands them to newInstance.
 */
package it.eldato.app.data.repository.device.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class DeviceStorageImpl_Factory implements Factory<DeviceStorageImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private DeviceStorageImpl_Factory(Provider<LocalPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceStorageImpl get() {
    // The provider is resolved on every call, so whether separate instances share one preferences
    // object depends on how that provider is scoped.
    return newInstance(preferencesProvider.get());
  }

  public static DeviceStorageImpl_Factory create(Provider<LocalPreferences> preferencesProvider) {
    return new DeviceStorageImpl_Factory(preferencesProvider);
  }

  public static DeviceStorageImpl newInstance(LocalPreferences preferences) {
    return new DeviceStorageImpl(preferences);
  }
}
