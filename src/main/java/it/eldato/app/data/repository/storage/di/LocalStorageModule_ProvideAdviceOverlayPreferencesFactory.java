/*
 * Hands out a LocalPreferences obtained from
 * LocalStorageModule.INSTANCE.provideAdviceOverlayPreferences. create stores a Context provider;
 * each get resolves a Context and calls the static provideAdviceOverlayPreferences. No instance is
 * kept here, so repeated get calls invoke the module method each time.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideAdviceOverlayPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideAdviceOverlayPreferencesFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideAdviceOverlayPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideAdviceOverlayPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideAdviceOverlayPreferencesFactory(appContextProvider);
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null return fails with
   * NullPointerException here rather than reaching the caller.
   */
  public static LocalPreferences provideAdviceOverlayPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideAdviceOverlayPreferences(appContext));
  }
}
