/*
 * Supplies a LocalPreferences built by
 * LocalStorageModule.INSTANCE.provideEncryptedGlobalPreferences. create keeps a Context provider,
 * and each get resolves a Context and passes it to the static provideEncryptedGlobalPreferences.
 * Its result type matches the other preferences factories, so the module method chosen is what
 * picks the store.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideEncryptedGlobalPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideEncryptedGlobalPreferencesFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideEncryptedGlobalPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideEncryptedGlobalPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideEncryptedGlobalPreferencesFactory(appContextProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
   * callers never receive null.
   */
  public static LocalPreferences provideEncryptedGlobalPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideEncryptedGlobalPreferences(appContext));
  }
}
