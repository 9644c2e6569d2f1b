/*
 * Supplies an AdviceStorage by delegating to the module's getAdviceOverlayStorage method. create
 * keeps the module and a LocalPreferences provider; each get call resolves that provider and
 * passes the result through the static helper, which rejects a null result from the module.
 */
package it.eldato.app.data.repository.advice.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.advice.storage.AdviceStorage;
import it.eldato.app.data.repository.storage.LocalPreferences;

public final class AdviceModule_GetAdviceOverlayStorageFactory implements Factory<AdviceStorage> {
  private final AdviceModule module;

  private final Provider<LocalPreferences> preferencesProvider;

  private AdviceModule_GetAdviceOverlayStorageFactory(AdviceModule module,
      Provider<LocalPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AdviceStorage get() {
    // The preferences provider is asked again on every call, so any reuse of one LocalPreferences
    // instance depends on how that provider is scoped, not on this class.
    return getAdviceOverlayStorage(module, preferencesProvider.get());
  }

  public static AdviceModule_GetAdviceOverlayStorageFactory create(AdviceModule module,
      Provider<LocalPreferences> preferencesProvider) {
    return new AdviceModule_GetAdviceOverlayStorageFactory(module, preferencesProvider);
  }

  public static AdviceStorage getAdviceOverlayStorage(AdviceModule instance,
      LocalPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.getAdviceOverlayStorage(preferences));
  }
}
