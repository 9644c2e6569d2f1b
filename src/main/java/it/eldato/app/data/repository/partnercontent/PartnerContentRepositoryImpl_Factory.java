/*
 * Supplies PartnerContentRepositoryImpl to Dagger and wires it to six dependencies: an application
 * Context, the VasApi and PartnerSessionApi remote services, an InternalSessionRepository, a
 * CurrentProfileRepository and a SupplyRepository. create stores one provider per dependency. Each
 * get() resolves all six and forwards them to newInstance, which calls the repository constructor.
 * No instance is cached here, so every get() yields a new repository.
 */
package it.eldato.app.data.repository.partnercontent;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.source.remote.api.PartnerSessionApi;
import it.eldato.app.data.source.remote.api.VasApi;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class PartnerContentRepositoryImpl_Factory implements Factory<PartnerContentRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<VasApi> vasApiProvider;

  private final Provider<PartnerSessionApi> partnerSessionApiProvider;

  private final Provider<InternalSessionRepository> internalSessionRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<SupplyRepository> supplyRepositoryProvider;

  /**
   * Private, so the factory is only built through create; the fields keep the providers in the
   * same order the repository constructor expects.
   */
  private PartnerContentRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<VasApi> vasApiProvider, Provider<PartnerSessionApi> partnerSessionApiProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.vasApiProvider = vasApiProvider;
    this.partnerSessionApiProvider = partnerSessionApiProvider;
    this.internalSessionRepositoryProvider = internalSessionRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
  }

  @Override
  public PartnerContentRepositoryImpl get() {
    // All six providers are queried on every call, left to right in constructor order. If any
    // provider throws, the exception propagates and no repository is built.
    return newInstance(appContextProvider.get(), vasApiProvider.get(), partnerSessionApiProvider.get(), internalSessionRepositoryProvider.get(), currentProfileRepositoryProvider.get(), supplyRepositoryProvider.get());
  }

  /**
   * Static entry point Dagger uses to build the factory from its six providers.
   */
  public static PartnerContentRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<VasApi> vasApiProvider, Provider<PartnerSessionApi> partnerSessionApiProvider,
      Provider<InternalSessionRepository> internalSessionRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider) {
    return new PartnerContentRepositoryImpl_Factory(appContextProvider, vasApiProvider, partnerSessionApiProvider, internalSessionRepositoryProvider, currentProfileRepositoryProvider, supplyRepositoryProvider);
  }

  /**
   * Used by get(), and also usable on its own when all six dependencies are already at hand,
   * bypassing the providers.
   */
  public static PartnerContentRepositoryImpl newInstance(Context appContext, VasApi vasApi,
      PartnerSessionApi partnerSessionApi, InternalSessionRepository internalSessionRepository,
      CurrentProfileRepository currentProfileRepository, SupplyRepository supplyRepository) {
    return new PartnerContentRepositoryImpl(appContext, vasApi, partnerSessionApi, internalSessionRepository, currentProfileRepository, supplyRepository);
  }
}
