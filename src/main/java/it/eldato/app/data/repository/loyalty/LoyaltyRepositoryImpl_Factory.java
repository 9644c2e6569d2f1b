/*
 * Supplies LoyaltyRepositoryImpl to Dagger from four providers: a Context, a PartnerSessionApi, a
 * CurrentProfileRepository and a LoyaltyApi. create stores them unresolved. Each get call resolves
 * all four in that order and passes them to newInstance, which calls the constructor and returns a
 * new instance.
 */
package it.eldato.app.data.repository.loyalty;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LoyaltyApi;
import it.eldato.app.data.source.remote.api.PartnerSessionApi;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class LoyaltyRepositoryImpl_Factory implements Factory<LoyaltyRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<PartnerSessionApi> partnerSessionApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<LoyaltyApi> loyaltyApiProvider;

  /**
   * Private, so create is the only way to build a factory. The providers are kept unresolved until
   * get runs.
   */
  private LoyaltyRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<PartnerSessionApi> partnerSessionApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<LoyaltyApi> loyaltyApiProvider) {
    this.appContextProvider = appContextProvider;
    this.partnerSessionApiProvider = partnerSessionApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.loyaltyApiProvider = loyaltyApiProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    // The four values appear in newInstance's parameter order. Each has a distinct type, so a
    // wrong order fails to compile.
    return newInstance(appContextProvider.get(), partnerSessionApiProvider.get(), currentProfileRepositoryProvider.get(), loyaltyApiProvider.get());
  }

  public static LoyaltyRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<PartnerSessionApi> partnerSessionApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<LoyaltyApi> loyaltyApiProvider) {
    return new LoyaltyRepositoryImpl_Factory(appContextProvider, partnerSessionApiProvider, currentProfileRepositoryProvider, loyaltyApiProvider);
  }

  /**
   * Static, so the constructor can be called with already-resolved dependencies without a factory.
   */
  public static LoyaltyRepositoryImpl newInstance(Context appContext,
      PartnerSessionApi partnerSessionApi, CurrentProfileRepository currentProfileRepository,
      LoyaltyApi loyaltyApi) {
    return new LoyaltyRepositoryImpl(appContext, partnerSessionApi, currentProfileRepository, loyaltyApi);
  }
}
