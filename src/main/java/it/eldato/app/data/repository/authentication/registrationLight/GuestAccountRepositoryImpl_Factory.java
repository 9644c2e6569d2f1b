/*
 * Supplies guest-account repositories from a single preferences provider. create() stores the
 * provider, and each get() reads it once and builds a new repository through newInstance(), so no
 * instance is shared between calls.
 */
package it.eldato.app.data.repository.authentication.registrationLight;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class GuestAccountRepositoryImpl_Factory implements Factory<GuestAccountRepositoryImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private GuestAccountRepositoryImpl_Factory(Provider<LocalPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GuestAccountRepositoryImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static GuestAccountRepositoryImpl_Factory create(
      Provider<LocalPreferences> preferencesProvider) {
    return new GuestAccountRepositoryImpl_Factory(preferencesProvider);
  }

  /**
   * Usable without the factory when the preferences are already at hand.
   */
  public static GuestAccountRepositoryImpl newInstance(LocalPreferences preferences) {
    return new GuestAccountRepositoryImpl(preferences);
  }
}
