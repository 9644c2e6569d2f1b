/*
 * Supplies OnboardingRepositoryImpl to Dagger from an application Context and an
 * OnboardingStorage. The providers are fixed when create is called. Each get() resolves both and
 * passes them to newInstance, so a new repository is built on every call.
 */
package it.eldato.app.data.repository.onBoarding;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.onBoarding.storage.OnboardingStorage;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<OnboardingStorage> onboardingStorageProvider;

  private OnboardingRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<OnboardingStorage> onboardingStorageProvider) {
    this.appContextProvider = appContextProvider;
    this.onboardingStorageProvider = onboardingStorageProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // Both providers are resolved on each call, so any scoping on their bindings decides whether
    // the Context or the storage is shared between repositories.
    return newInstance(appContextProvider.get(), onboardingStorageProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<OnboardingStorage> onboardingStorageProvider) {
    return new OnboardingRepositoryImpl_Factory(appContextProvider, onboardingStorageProvider);
  }

  public static OnboardingRepositoryImpl newInstance(Context appContext,
      OnboardingStorage onboardingStorage) {
    return new OnboardingRepositoryImpl(appContext, onboardingStorage);
  }
}
