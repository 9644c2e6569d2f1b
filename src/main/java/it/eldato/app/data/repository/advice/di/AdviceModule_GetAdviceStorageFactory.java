/*
 * Supplies an AdviceStorage through the module's getAdviceStorage method, the same way as the
 * overlay factory but calling a different module method. The module and a LocalPreferences
 * provider are kept from create, and every get resolves the provider and routes the value through
 * the static helper.
 */
package it.eldato.app.data.repository.advice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.advice.storage.AdviceStorage;
import it.eldato.app.data.repository.storage.LocalPreferences;

public final class AdviceModule_GetAdviceStorageFactory implements Factory<AdviceStorage> {
  private final AdviceModule module;

  private final Provider<LocalPreferences> preferencesProvider;

  private AdviceModule_GetAdviceStorageFactory(AdviceModule module,
      Provider<LocalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AdviceStorage get() {
    // Each call builds a new value through the module, and the provider is resolved anew each
    // time.
    return getAdviceStorage(module, preferencesProvider.get());
  }

  public static AdviceModule_GetAdviceStorageFactory create(AdviceModule module,
      Provider<LocalPreferences> preferencesProvider) {
    return new AdviceModule_GetAdviceStorageFactory(module, preferencesProvider);
  }

  public static AdviceStorage getAdviceStorage(AdviceModule instance,
      LocalPreferences preferences) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // storage.
    return Preconditions.checkNotNullFromProvides(instance.getAdviceStorage(preferences));
  }
}
