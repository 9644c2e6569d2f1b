/*
 * Builds WaterQualityRepositoryImpl objects for Dagger from a Context and a WaterQualityApi.
 * create() stores the two providers, and each get() reads both and passes them to newInstance(),
 * which constructs a new repository.
 */
package it.eldato.app.data.repository.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.WaterQualityApi;

public final class WaterQualityRepositoryImpl_Factory implements Factory<WaterQualityRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<WaterQualityApi> waterQualityApiProvider;

  private WaterQualityRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<WaterQualityApi> waterQualityApiProvider) {
    this.appContextProvider = appContextProvider;
    this.waterQualityApiProvider = waterQualityApiProvider;
  }

  @Override
  public WaterQualityRepositoryImpl get() {
    return newInstance(appContextProvider.get(), waterQualityApiProvider.get());
  }

  public static WaterQualityRepositoryImpl_Factory create(
      Provider<Context> appContextProvider, Provider<WaterQualityApi> waterQualityApiProvider) {
    return new WaterQualityRepositoryImpl_Factory(appContextProvider, waterQualityApiProvider);
  }

  /**
   * Takes plain values instead of providers, so the repository can be built directly, for example
   * with a test Context and a stub API.
   */
  public static WaterQualityRepositoryImpl newInstance(Context appContext,
      WaterQualityApi waterQualityApi) {
    return new WaterQualityRepositoryImpl(appContext, waterQualityApi);
  }
}
