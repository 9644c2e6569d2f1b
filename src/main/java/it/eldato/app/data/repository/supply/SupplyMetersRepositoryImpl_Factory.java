/*
 * Supplies SupplyMetersRepositoryImpl objects to Dagger, wiring six dependencies: the app context,
 * the meter readings API, the current-profile and profile repositories, the supply repository and
 * the business continuity repository. Construction is deferred because the factory keeps only
 * providers. Each get() resolves all six and hands them to newInstance, which calls the
 * constructor and returns a fresh repository. Factories are made only through create().
 */
package it.eldato.app.data.repository.supply;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.SupplyMeterReadingsApi;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class SupplyMetersRepositoryImpl_Factory implements Factory<SupplyMetersRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<SupplyMeterReadingsApi> supplyMeterReadingsApiProvider;

  /**
   * CurrentProfileRepository and ProfileRepository are separate types in separate slots, passed
   * third and fourth in the argument list.
   */
  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * The meters repository receives the SupplyRepository interface type, so the object it gets is
   * whatever this provider returns for that type.
   */
  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  private SupplyMetersRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<SupplyMeterReadingsApi> supplyMeterReadingsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.supplyMeterReadingsApiProvider = supplyMeterReadingsApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public SupplyMetersRepositoryImpl get() {
    // Every call builds a new SupplyMetersRepositoryImpl. If a provider creates its object on
    // demand, that work happens inside this call, in left-to-right argument order.
    return newInstance(appContextProvider.get(), supplyMeterReadingsApiProvider.get(), currentProfileRepositoryProvider.get(), profileRepositoryProvider.get(), supplyRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static SupplyMetersRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<SupplyMeterReadingsApi> supplyMeterReadingsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new SupplyMetersRepositoryImpl_Factory(appContextProvider, supplyMeterReadingsApiProvider, currentProfileRepositoryProvider, profileRepositoryProvider, supplyRepositoryProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Mirrors the constructor's exact parameter order. Changing the SupplyMetersRepositoryImpl
   * constructor requires matching changes here, in get(), in create() and in the private
   * constructor.
   */
  public static SupplyMetersRepositoryImpl newInstance(Context appContext,
      SupplyMeterReadingsApi supplyMeterReadingsApi,
      CurrentProfileRepository currentProfileRepository, ProfileRepository profileRepository,
      SupplyRepository supplyRepository, BusinessContinuityRepository businessContinuityRepository) {
    return new SupplyMetersRepositoryImpl(appContext, supplyMeterReadingsApi, currentProfileRepository, profileRepository, supplyRepository, businessContinuityRepository);
  }
}
