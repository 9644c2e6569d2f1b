/*
 * Returns a LocalPreferences made by LocalStorageModule.INSTANCE.provideSessionPreferences. create
 * wraps a Context provider, and get resolves a Context and forwards it to the static
 * provideSessionPreferences. This class keeps no instance, so each get invokes the module method
 * again.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideSessionPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideSessionPreferencesFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideSessionPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideSessionPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideSessionPreferencesFactory(appContextProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null module result with NullPointerException before
   * anything is returned.
   */
  public static LocalPreferences provideSessionPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideSessionPreferences(appContext));
  }
}
