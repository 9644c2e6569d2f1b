/*
 * Obtains a LocalPreferences from LocalStorageModule.INSTANCE.provideAdvicePreferences. create
 * wraps a Context provider, and get resolves a Context and forwards it through the static
 * provideAdvicePreferences. The returned type is shared with the other preferences factories, so
 * only the module method called decides which store comes back.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideAdvicePreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideAdvicePreferencesFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideAdvicePreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideAdvicePreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideAdvicePreferencesFactory(appContextProvider);
  }

  /**
   * Null from the module method is rejected with NullPointerException by checkNotNullFromProvides.
   */
  public static LocalPreferences provideAdvicePreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideAdvicePreferences(appContext));
  }
}
