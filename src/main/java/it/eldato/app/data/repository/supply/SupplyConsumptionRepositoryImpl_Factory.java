/*
 * Builds SupplyConsumptionRepositoryImpl objects for Dagger from five dependencies. The factory
 * holds only providers, so nothing is resolved until get() runs. Each get() call then pulls one
 * value from every provider and passes them through newInstance to the constructor, returning a
 * new repository per call. create() is the only way to obtain a factory, and newInstance can be
 * called directly when the dependencies are already at hand.
 */
package it.eldato.app.data.repository.supply;

import android.content.Context;

import com.ey.androidutils.provider.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupplyConsumptionsDownloadCsvApi;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class SupplyConsumptionRepositoryImpl_Factory implements Factory<SupplyConsumptionRepositoryImpl> {
  /**
   * The providers themselves are stored, not their values, so each get() call asks them afresh;
   * whether that returns a shared object is up to each provider.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SupplyConsumptionsDownloadCsvApi> supplyConsumptionsDownloadCsvApiProvider;

  /**
   * The field holds a CurrentProfileRepository provider despite its name; the parameter order in
   * newInstance, not the name, decides where the value lands.
   */
  private final Provider<CurrentProfileRepository> profileRepositoryProvider;

  private final Provider<EnvironmentProvider> environmentProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  private SupplyConsumptionRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SupplyConsumptionsDownloadCsvApi> supplyConsumptionsDownloadCsvApiProvider,
      Provider<CurrentProfileRepository> profileRepositoryProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.supplyConsumptionsDownloadCsvApiProvider = supplyConsumptionsDownloadCsvApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.environmentProvider = environmentProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public SupplyConsumptionRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. A null provider given to create surfaces here as a NullPointerException, not earlier.
    return newInstance(appContextProvider.get(), supplyConsumptionsDownloadCsvApiProvider.get(), profileRepositoryProvider.get(), environmentProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static SupplyConsumptionRepositoryImpl_Factory create(
      Provider<Context> appContextProvider,
      Provider<SupplyConsumptionsDownloadCsvApi> supplyConsumptionsDownloadCsvApiProvider,
      Provider<CurrentProfileRepository> profileRepositoryProvider,
      Provider<EnvironmentProvider> environmentProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new SupplyConsumptionRepositoryImpl_Factory(appContextProvider, supplyConsumptionsDownloadCsvApiProvider, profileRepositoryProvider, environmentProvider, businessContinuityRepositoryProvider);
  }

  public static SupplyConsumptionRepositoryImpl newInstance(Context appContext,
      SupplyConsumptionsDownloadCsvApi supplyConsumptionsDownloadCsvApi,
      CurrentProfileRepository profileRepository, EnvironmentProvider environmentProvider,
      BusinessContinuityRepository businessContinuityRepository) {
    return new SupplyConsumptionRepositoryImpl(appContext, supplyConsumptionsDownloadCsvApi, profileRepository, environmentProvider, businessContinuityRepository);
  }
}
