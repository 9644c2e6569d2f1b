/*
 * Dagger factory for the main MoshiConverterFactory used with Retrofit: it stores the MoshiModule
 * given to create() and asks it for the converter on every get().
 */
package it.eldato.app.data.json.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Supplies the main MoshiConverterFactory by delegating to the module.
 */
public final class MoshiModule_ProvideMainMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  private final MoshiModule module;

  private MoshiModule_ProvideMainMoshiConverterFactoryFactory(MoshiModule module) {
    this.module = module;
  }

  @Override
  public MoshiConverterFactory get() {
    return provideMainMoshiConverterFactory(module);
  }

  public static MoshiModule_ProvideMainMoshiConverterFactoryFactory create(MoshiModule module) {
    return new MoshiModule_ProvideMainMoshiConverterFactoryFactory(module);
  }

  /**
   * Nothing is cached here, so each call reaches the module; a null from it makes
   * checkNotNullFromProvides throw instead of being returned.
   */
  public static MoshiConverterFactory provideMainMoshiConverterFactory(MoshiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainMoshiConverterFactory());
  }
}
