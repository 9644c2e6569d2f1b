/*
 * Creates ConsumptionRepositoryImpl with its single dependency, the consumption details API. Each
 * get() reads the provider once and passes the value to newInstance, so every call yields a fresh
 * repository.
 */
package it.eldato.app.data.repository.consumption;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ConsumptionDetailsApi;

public final class ConsumptionRepositoryImpl_Factory implements Factory<ConsumptionRepositoryImpl> {
  private final Provider<ConsumptionDetailsApi> consumptionDetailsApiProvider;

  private ConsumptionRepositoryImpl_Factory(
      Provider<ConsumptionDetailsApi> consumptionDetailsApiProvider) {
    this.consumptionDetailsApiProvider = consumptionDetailsApiProvider;
  }

  @Override
  public ConsumptionRepositoryImpl get() {
    return newInstance(consumptionDetailsApiProvider.get());
  }

  public static ConsumptionRepositoryImpl_Factory create(
      Provider<ConsumptionDetailsApi> consumptionDetailsApiProvider) {
    return new ConsumptionRepositoryImpl_Factory(consumptionDetailsApiProvider);
  }

  /**
   * Constructs the repository directly from an API instance, bypassing the provider, for callers
   * that already hold one.
   */
  public static ConsumptionRepositoryImpl newInstance(
      ConsumptionDetailsApi consumptionDetailsApi) {
    return new ConsumptionRepositoryImpl(consumptionDetailsApi);
  }
}
