/*
 * Builds HeraNetworkRequestInterceptor objects for Dagger from four repository providers: session,
 * device registration, device info and business continuity. create wraps the providers in a
 * factory. get resolves each provider and hands the four results to newInstance, which calls the
 * interceptor's constructor. Each get call constructs a new interceptor; whether the repositories
 * it receives are shared depends on how the providers are scoped.
 */
package it.eldato.app.data.source.remote.network.interceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.device.DeviceInfoRepository;
import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository;

public final class HeraNetworkRequestInterceptor_Factory implements Factory<HeraNetworkRequestInterceptor> {
  /**
   * Providers are kept unresolved until get, so a repository is only obtained when an interceptor
   * is actually requested.
   */
  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  private final Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  /**
   * Private, so the only way to obtain a factory is through create.
   */
  private HeraNetworkRequestInterceptor_Factory(
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.deviceRegistrationRepositoryProvider = deviceRegistrationRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public HeraNetworkRequestInterceptor get() {
    // All four providers are resolved on every call, so each returned interceptor is a fresh
    // object built from whatever the providers hand out at that moment.
    return newInstance(sessionRepositoryProvider.get(), deviceRegistrationRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static HeraNetworkRequestInterceptor_Factory create(
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new HeraNetworkRequestInterceptor_Factory(sessionRepositoryProvider, deviceRegistrationRepositoryProvider, deviceInfoRepositoryProvider, businessContinuityRepositoryProvider);
  }

  /**
   * Lets callers that already hold the repositories skip the providers entirely; the argument
   * order mirrors the interceptor constructor.
   */
  public static HeraNetworkRequestInterceptor newInstance(InternalSessionRepository sessionRepository, DeviceRegistrationRepository deviceRegistrationRepository, DeviceInfoRepository deviceInfoRepository, BusinessContinuityRepository businessContinuityRepository) {
    return new HeraNetworkRequestInterceptor(sessionRepository, deviceRegistrationRepository, deviceInfoRepository, businessContinuityRepository);
  }
}
