/*
 * Produces ConsumptionDiaryRepositoryImpl from five providers: application Context, the diary API,
 * the internal session repository, the current profile repository and the supply repository. The
 * constructor is private, so create is the only public entry. get() resolves every provider in
 * constructor order and forwards the values to newInstance. Nothing is cached, so each get()
 * returns a separate repository.
 */
package it.eldato.app.data.repository.ddc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepositoryImpl;
import it.eldato.app.data.source.remote.api.ConsumptionDiaryApi;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class ConsumptionDiaryRepositoryImpl_Factory implements Factory<ConsumptionDiaryRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<ConsumptionDiaryApi> serviceProvider;

  /**
   * Typed to the concrete InternalSessionRepositoryImpl rather than an abstraction, so the graph
   * must be able to supply that exact class.
   */
  private final Provider<InternalSessionRepositoryImpl> sessionRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private ConsumptionDiaryRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<ConsumptionDiaryApi> serviceProvider,
      Provider<InternalSessionRepositoryImpl> sessionRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.serviceProvider = serviceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
  }

  @Override
  public ConsumptionDiaryRepositoryImpl get() {
    // The API provider is stored as serviceProvider, and its value becomes the constructor's
    // service argument; the order of provider reads here must match the constructor's parameter
    // order.
    return newInstance(appContextProvider.get(), serviceProvider.get(), sessionRepositoryProvider.get(), currentProfileRepositoryProvider.get(), supplyRepositoryProvider.get());
  }

  public static ConsumptionDiaryRepositoryImpl_Factory create(
      Provider<Context> appContextProvider,
      Provider<ConsumptionDiaryApi> serviceProvider,
      Provider<InternalSessionRepositoryImpl> sessionRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider) {
    return new ConsumptionDiaryRepositoryImpl_Factory(appContextProvider, serviceProvider, sessionRepositoryProvider, currentProfileRepositoryProvider, supplyRepositoryProvider);
  }

  /**
   * Direct construction without providers; the parameters pass through unchanged and in the same
   * order.
   */
  public static ConsumptionDiaryRepositoryImpl newInstance(Context appContext,
      ConsumptionDiaryApi service, InternalSessionRepositoryImpl sessionRepository,
      CurrentProfileRepository currentProfileRepository, SupplyRepository supplyRepository) {
    return new ConsumptionDiaryRepositoryImpl(appContext, service, sessionRepository, currentProfileRepository, supplyRepository);
  }
}
