/*
 * Supplies OnboardingStorageImpl to Dagger, backed by LocalPreferences. create wraps a single
 * provider. Each get() reads it and calls newInstance, which constructs a new storage object
 * around the preferences.
 */
package it.eldato.app.data.repository.onBoarding.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class OnboardingStorageImpl_Factory implements Factory<OnboardingStorageImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private OnboardingStorageImpl_Factory(Provider<LocalPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OnboardingStorageImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static OnboardingStorageImpl_Factory create(
      Provider<LocalPreferences> preferencesProvider) {
    return new OnboardingStorageImpl_Factory(preferencesProvider);
  }

  /**
   * Static path for building the storage from an existing LocalPreferences without going through a
   * provider.
   */
  public static OnboardingStorageImpl newInstance(LocalPreferences preferences) {
    return new OnboardingStorageImpl(preferences);
  }
}
