/*
 * Produces WaterQualityInteractorImpl instances for Dagger from a single WaterQualityRepository
 * provider. create stores the provider, and each get call resolves a repository and builds a new
 * interactor through newInstance.
 */
package it.eldato.app.business.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.service.WaterQualityRepository;

public final class WaterQualityInteractorImpl_Factory implements Factory<WaterQualityInteractorImpl> {
  private final Provider<WaterQualityRepository> waterQualityRepositoryProvider;

  private WaterQualityInteractorImpl_Factory(
      Provider<WaterQualityRepository> waterQualityRepositoryProvider) {
    this.waterQualityRepositoryProvider = waterQualityRepositoryProvider;
  }

  @Override
  public WaterQualityInteractorImpl get() {
    // No caching happens here, so two get calls give two distinct interactors. They may still
    // share a repository if the provider returns the same one.
    return newInstance(waterQualityRepositoryProvider.get());
  }

  public static WaterQualityInteractorImpl_Factory create(
      Provider<WaterQualityRepository> waterQualityRepositoryProvider) {
    return new WaterQualityInteractorImpl_Factory(waterQualityRepositoryProvider);
  }

  public static WaterQualityInteractorImpl newInstance(
      WaterQualityRepository waterQualityRepository) {
    return new WaterQualityInteractorImpl(waterQualityRepository);
  }
}
