/*
 * Gives out a LocalPreferences from LocalStorageModule.INSTANCE.provideGuestPreferences. create
 * captures a Context provider, and each get resolves a Context and calls the static
 * provideGuestPreferences with it. No result is cached, so repeated get calls reach the module
 * method each time.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideGuestPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideGuestPreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideGuestPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideGuestPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideGuestPreferencesFactory(appContextProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module method returns null.
   */
  public static LocalPreferences provideGuestPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideGuestPreferences(appContext));
  }
}
