/*
 * Supplies EnvironmentProvider by calling environmentProvider on the stored LocalDiModule. get()
 * goes through the static environmentProvider method, so both paths behave identically.
 */
package it.eldato.app.data.source.local.di;

import com.ey.androidutils.provider.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDiModule_EnvironmentProviderFactory implements Factory<EnvironmentProvider> {
  private final LocalDiModule module;

  private LocalDiModule_EnvironmentProviderFactory(LocalDiModule module) {
    this.module = module;
  }

  @Override
  public EnvironmentProvider get() {
    return environmentProvider(module);
  }

  public static LocalDiModule_EnvironmentProviderFactory create(LocalDiModule module) {
    return new LocalDiModule_EnvironmentProviderFactory(module);
  }

  public static EnvironmentProvider environmentProvider(LocalDiModule instance) {
    // checkNotNullFromProvides raises NullPointerException on a null module result, so a null
    // EnvironmentProvider never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.environmentProvider());
  }
}
