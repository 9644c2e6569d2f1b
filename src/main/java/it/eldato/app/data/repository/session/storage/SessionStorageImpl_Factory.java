/*
 * Produces SessionStorageImpl from a LocalPreferences store. create stores the provider, and each
 * get resolves one LocalPreferences and passes it to newInstance, which calls the constructor.
 * Which preferences store arrives depends on how the provider was bound, not on this class.
 */
package it.eldato.app.data.repository.session.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class SessionStorageImpl_Factory implements Factory<SessionStorageImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private SessionStorageImpl_Factory(Provider<LocalPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SessionStorageImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static SessionStorageImpl_Factory create(
      Provider<LocalPreferences> preferencesProvider) {
    return new SessionStorageImpl_Factory(preferencesProvider);
  }

  public static SessionStorageImpl newInstance(LocalPreferences preferences) {
    return new SessionStorageImpl(preferences);
  }
}
