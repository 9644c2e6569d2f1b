/*
 * Supplies a LocalPreferences obtained from LocalStorageModule.INSTANCE.provideTouchIdPreferences.
 * create captures a Context provider; each get resolves a Context and calls the static
 * provideTouchIdPreferences. No value is cached here, so every get reaches the module method once
 * more.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideTouchIdPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideTouchIdPreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideTouchIdPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideTouchIdPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideTouchIdPreferencesFactory(appContextProvider);
  }

  /**
   * If the module method yields null, checkNotNullFromProvides throws NullPointerException instead
   * of returning it.
   */
  public static LocalPreferences provideTouchIdPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideTouchIdPreferences(appContext));
  }
}
