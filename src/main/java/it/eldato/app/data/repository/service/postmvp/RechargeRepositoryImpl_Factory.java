/*
 * Supplies RechargeRepositoryImpl objects to the dependency graph. create stores a provider of
 * RechargeServiceApi, and every get call asks that provider for an API and hands it to
 * newInstance, which runs the constructor. The factory keeps no repository between calls, so each
 * get returns a new one.
 */
package it.eldato.app.data.repository.service.postmvp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.RechargeServiceApi;

public final class RechargeRepositoryImpl_Factory implements Factory<RechargeRepositoryImpl> {
  private final Provider<RechargeServiceApi> serviceApiProvider;

  private RechargeRepositoryImpl_Factory(Provider<RechargeServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public RechargeRepositoryImpl get() {
    return newInstance(serviceApiProvider.get());
  }

  public static RechargeRepositoryImpl_Factory create(
      Provider<RechargeServiceApi> serviceApiProvider) {
    return new RechargeRepositoryImpl_Factory(serviceApiProvider);
  }

  public static RechargeRepositoryImpl newInstance(RechargeServiceApi serviceApi) {
    return new RechargeRepositoryImpl(serviceApi);
  }
}
