/*
 * Returns a LocalPreferences produced by LocalStorageModule.INSTANCE.provideDevicePreferences.
 * create captures a Context provider; get resolves the Context and calls the static
 * provideDevicePreferences with it. The factory caches nothing, so every get runs the module
 * method again.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideDevicePreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideDevicePreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideDevicePreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideDevicePreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideDevicePreferencesFactory(appContextProvider);
  }

  /**
   * checkNotNullFromProvides stops a null from the module method by throwing NullPointerException;
   * otherwise the value is returned unchanged.
   */
  public static LocalPreferences provideDevicePreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideDevicePreferences(appContext));
  }
}
