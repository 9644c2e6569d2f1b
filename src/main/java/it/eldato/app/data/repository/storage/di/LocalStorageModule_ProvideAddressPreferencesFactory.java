/*
 * Yields a LocalPreferences through LocalStorageModule.INSTANCE.provideAddressPreferences. create
 * keeps a Context provider, and get resolves the Context and passes it to the static
 * provideAddressPreferences. This class holds no result, so every get reaches the module method
 * again.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideAddressPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideAddressPreferencesFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideAddressPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideAddressPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideAddressPreferencesFactory(appContextProvider);
  }

  /**
   * A null from the module method is not passed on: checkNotNullFromProvides throws
   * NullPointerException instead.
   */
  public static LocalPreferences provideAddressPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideAddressPreferences(appContext));
  }
}
