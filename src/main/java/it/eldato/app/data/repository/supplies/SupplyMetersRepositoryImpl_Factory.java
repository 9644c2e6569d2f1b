/*
 * Builds SupplyMetersRepositoryImpl instances for Dagger from five providers: the application
 * Context, the meter readings API client, and the profile, supplies and business continuity
 * repositories. The providers are fixed at construction, through the constructor or create. Each
 * get reads them all and passes the values to newInstance, which calls the repository's
 * constructor.
 */
package it.eldato.app.data.repository.supplies;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupplyMeterReadingsApi;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;
import it.eldato.app.dataaccess.repository.supplies.SuppliesRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SupplyMetersRepositoryImpl_Factory implements Factory<SupplyMetersRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<SupplyMeterReadingsApi> supplyMeterReadingsApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Provides the SuppliesRepository interface, so this repository reaches supplies data through
  // whatever Dagger binds to that type; newInstance receives the value as suppliesRepository.
  private final Provider<SuppliesRepository> supplyRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  // Stores the providers without calling them, so nothing is built until get runs.
  public SupplyMetersRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SupplyMeterReadingsApi> supplyMeterReadingsApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SuppliesRepository> supplyRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.supplyMeterReadingsApiProvider = supplyMeterReadingsApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public SupplyMetersRepositoryImpl get() {
    // Arguments go to newInstance in constructor order: context, readings API, profile, supplies,
    // business continuity. A provider that throws ends the call before later providers are read.
    return newInstance(appContextProvider.get(), supplyMeterReadingsApiProvider.get(), profileRepositoryProvider.get(), supplyRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static SupplyMetersRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<SupplyMeterReadingsApi> supplyMeterReadingsApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SuppliesRepository> supplyRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new SupplyMetersRepositoryImpl_Factory(appContextProvider, supplyMeterReadingsApiProvider, profileRepositoryProvider, supplyRepositoryProvider, businessContinuityRepositoryProvider);
  }

  // Direct construction path shared with get, for callers that already hold all five values.
  public static SupplyMetersRepositoryImpl newInstance(Context appContext,
      SupplyMeterReadingsApi supplyMeterReadingsApi, ProfileRepository profileRepository,
      SuppliesRepository suppliesRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    return new SupplyMetersRepositoryImpl(appContext, supplyMeterReadingsApi, profileRepository, suppliesRepository, businessContinuityRepository);
  }
}
