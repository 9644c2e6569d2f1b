/*
 * Builds AdviceStorageImpl directly through its constructor, with no module involved and no null
 * check on the result. Each get asks the LocalPreferences provider again and constructs a new
 * storage from it.
 */
package it.eldato.app.data.repository.advice.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class AdviceStorageImpl_Factory implements Factory<AdviceStorageImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private AdviceStorageImpl_Factory(Provider<LocalPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AdviceStorageImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static AdviceStorageImpl_Factory create(Provider<LocalPreferences> preferencesProvider) {
    return new AdviceStorageImpl_Factory(preferencesProvider);
  }

  /**
   * Lets a caller that already holds a LocalPreferences build the storage without wrapping it in a
   * provider.
   */
  public static AdviceStorageImpl newInstance(LocalPreferences preferences) {
    return new AdviceStorageImpl(preferences);
  }
}
