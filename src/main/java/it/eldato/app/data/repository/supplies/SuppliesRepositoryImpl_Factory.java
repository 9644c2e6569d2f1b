/*
 * Builds SuppliesRepositoryImpl instances for Dagger from six providers: the application Context,
 * two remote API clients, and the profile, label transcoding and business continuity repositories.
 * The providers are stored once, through the constructor or the static create. Every get call
 * reads all six and passes the values to newInstance, which calls the repository's constructor
 * with them in the same order.
 */
package it.eldato.app.data.repository.supplies;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.labelTranscoding.LabelTranscodingRepository;
import it.eldato.app.data.source.remote.api.SuppliesApi;
import it.eldato.app.data.source.remote.api.SupplyConsumptionsApi;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SuppliesRepositoryImpl_Factory implements Factory<SuppliesRepositoryImpl> {
  // The Context provider is read on every get, like the others, rather than being resolved once at
  // construction.
  private final Provider<Context> appContextProvider;

  private final Provider<SuppliesApi> suppliesApiProvider;

  private final Provider<SupplyConsumptionsApi> suppliesConsumptionsApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  public SuppliesRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SuppliesApi> suppliesApiProvider,
      Provider<SupplyConsumptionsApi> suppliesConsumptionsApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.suppliesApiProvider = suppliesApiProvider;
    this.suppliesConsumptionsApiProvider = suppliesConsumptionsApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.labelTranscodingRepositoryProvider = labelTranscodingRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public SuppliesRepositoryImpl get() {
    // Values are read left to right in the constructor's parameter order. If any provider throws,
    // the ones after it are not asked and no repository is built. Nothing is cached here, so each
    // call yields a new SuppliesRepositoryImpl.
    return newInstance(appContextProvider.get(), suppliesApiProvider.get(), suppliesConsumptionsApiProvider.get(), profileRepositoryProvider.get(), labelTranscodingRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  // Static route to the same constructor, taking the providers in the order get later reads them.
  public static SuppliesRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<SuppliesApi> suppliesApiProvider,
      Provider<SupplyConsumptionsApi> suppliesConsumptionsApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LabelTranscodingRepository> labelTranscodingRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new SuppliesRepositoryImpl_Factory(appContextProvider, suppliesApiProvider, suppliesConsumptionsApiProvider, profileRepositoryProvider, labelTranscodingRepositoryProvider, businessContinuityRepositoryProvider);
  }

  // Builds the repository straight from ready values without providers; get goes through it, so
  // both paths share one constructor call.
  public static SuppliesRepositoryImpl newInstance(Context appContext, SuppliesApi suppliesApi,
      SupplyConsumptionsApi suppliesConsumptionsApi, ProfileRepository profileRepository,
      LabelTranscodingRepository labelTranscodingRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new SuppliesRepositoryImpl(appContext, suppliesApi, suppliesConsumptionsApi, profileRepository, labelTranscodingRepository, businessContinuityRepository);
  }
}
