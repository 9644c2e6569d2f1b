/*
 * Builds a CredSessionRepositoryImpl around LocalPreferences, drawn from its provider on each
 * get(). The factory keeps no repository, so sharing depends on how the graph wraps it.
 */
package it.eldato.app.data.repository.authentication.login.biometric.storage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class CredSessionRepositoryImpl_Factory implements Factory<CredSessionRepositoryImpl> {
  private final Provider<LocalPreferences> preferencesProvider;

  private CredSessionRepositoryImpl_Factory(Provider<LocalPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CredSessionRepositoryImpl get() {
    // Each call builds a new CredSessionRepositoryImpl, even if the provider hands back the same
    // preferences object.
    return newInstance(preferencesProvider.get());
  }

  public static CredSessionRepositoryImpl_Factory create(
      Provider<LocalPreferences> preferencesProvider) {
    return new CredSessionRepositoryImpl_Factory(preferencesProvider);
  }

  public static CredSessionRepositoryImpl newInstance(LocalPreferences preferences) {
    // Builds the repository from a preferences instance already in hand.
    return new CredSessionRepositoryImpl(preferences);
  }
}
