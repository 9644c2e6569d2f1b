/*
 * Produces a LocalPreferences through LocalStorageModule.INSTANCE.provideGlobalPreferences. create
 * holds a Context provider; get resolves a Context and routes it through the static
 * provideGlobalPreferences. Nothing is stored in this class, so each get reaches the module method
 * once more.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideGlobalPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideGlobalPreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideGlobalPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideGlobalPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideGlobalPreferencesFactory(appContextProvider);
  }

  /**
   * A null module result is turned into a NullPointerException by checkNotNullFromProvides instead
   * of being returned.
   */
  public static LocalPreferences provideGlobalPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideGlobalPreferences(appContext));
  }
}
