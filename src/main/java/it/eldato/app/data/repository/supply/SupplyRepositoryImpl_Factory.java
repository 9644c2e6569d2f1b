/*
 * Creates SupplyRepositoryImpl objects on demand from six providers: the app context, the supplies
 * API, the supply consumptions API, and the current profile, label transcoding and business
 * continuity repositories. The constructor only stores the providers. get() resolves each one in
 * parameter order and forwards the results to newInstance, which calls the SupplyRepositoryImpl
 * constructor, so every get() returns a new object. create() is the public entry point for
 * building the factory.
 */
package it.eldato.app.data.repository.supply;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository;
import it.eldato.app.data.source.remote.api.SuppliesApi;
import it.eldato.app.data.source.remote.api.SupplyConsumptionsApi;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class SupplyRepositoryImpl_Factory implements Factory<SupplyRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<SuppliesApi> suppliesApiProvider;

  /**
   * The field name starts with "supplies" while its type is SupplyConsumptionsApi. It fills the
   * third constructor slot, right after SuppliesApi.
   */
  private final Provider<SupplyConsumptionsApi> suppliesConsumptionsApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  /**
   * LabelTranscodingRepository is imported from the data.repository package, not from dataaccess
   * like the other repositories here. The factory passes whatever its provider returns unchanged.
   */
  private final Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  private SupplyRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SuppliesApi> suppliesApiProvider,
      Provider<SupplyConsumptionsApi> suppliesConsumptionsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.suppliesApiProvider = suppliesApiProvider;
    this.suppliesConsumptionsApiProvider = suppliesConsumptionsApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.labelTranscodingRepositoryProvider = labelTranscodingRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public SupplyRepositoryImpl get() {
    // No caching happens here. Calling get() twice yields two SupplyRepositoryImpl objects,
    // although the dependencies inside them may be shared if their providers return the same
    // instance.
    return newInstance(appContextProvider.get(), suppliesApiProvider.get(), suppliesConsumptionsApiProvider.get(), currentProfileRepositoryProvider.get(), labelTranscodingRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static SupplyRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<SuppliesApi> suppliesApiProvider,
      Provider<SupplyConsumptionsApi> suppliesConsumptionsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new SupplyRepositoryImpl_Factory(appContextProvider, suppliesApiProvider, suppliesConsumptionsApiProvider, currentProfileRepositoryProvider, labelTranscodingRepositoryProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Lets callers construct the repository directly from ready objects, bypassing providers. The
   * argument order must match the constructor.
   */
  public static SupplyRepositoryImpl newInstance(Context appContext, SuppliesApi suppliesApi,
      SupplyConsumptionsApi suppliesConsumptionsApi,
      CurrentProfileRepository currentProfileRepository,
      LabelTranscodingRepository labelTranscodingRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new SupplyRepositoryImpl(appContext, suppliesApi, suppliesConsumptionsApi, currentProfileRepository, labelTranscodingRepository, businessContinuityRepository);
  }
}
