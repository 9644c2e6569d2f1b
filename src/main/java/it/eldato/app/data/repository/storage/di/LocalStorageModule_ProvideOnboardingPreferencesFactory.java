/*
 * Obtains a LocalPreferences via LocalStorageModule.INSTANCE.provideOnboardingPreferences. create
 * stores a Context provider; get resolves that Context and passes it through the static
 * provideOnboardingPreferences. The type equals that of the other preferences factories, so only
 * the module method invoked sets which store is returned.
 */
package it.eldato.app.data.repository.storage.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.storage.LocalPreferences;

public final class LocalStorageModule_ProvideOnboardingPreferencesFactory implements Factory<LocalPreferences> {
  private final Provider<Context> appContextProvider;

  private LocalStorageModule_ProvideOnboardingPreferencesFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public LocalPreferences get() {
    return provideOnboardingPreferences(appContextProvider.get());
  }

  public static LocalStorageModule_ProvideOnboardingPreferencesFactory create(
      Provider<Context> appContextProvider) {
    return new LocalStorageModule_ProvideOnboardingPreferencesFactory(appContextProvider);
  }

  /**
   * A null from the module method ends in NullPointerException from checkNotNullFromProvides
   * rather than a null result.
   */
  public static LocalPreferences provideOnboardingPreferences(Context appContext) {
    return Preconditions.checkNotNullFromProvides(LocalStorageModule.INSTANCE.provideOnboardingPreferences(appContext));
  }
}
