/*
 * Provides the okhttp3.Interceptor that NetworkModule assembles from four repositories: internal
 * session, device registration, device info and business continuity. The factory only routes these
 * dependencies and does not combine or inspect them itself. get() resolves every dependency and
 * calls the static helper. That helper passes the module's result through a non-null check.
 * Nothing is cached, so the module method runs once per get().
 */
package it.eldato.app.data.source.remote.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.device.DeviceInfoRepository;
import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository;
import it.eldato.app.dataaccess.repository.device.DeviceRegistrationRepository;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideHeraNetworkInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  private final Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider;

  /**
   * Stores providers rather than instances, so none of the four repositories is created when the
   * factory is built.
   */
  private NetworkModule_ProvideHeraNetworkInterceptorFactory(NetworkModule module,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.deviceRegistrationRepositoryProvider = deviceRegistrationRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.businessContinuityRepositoryProvider = businessContinuityRepositoryProvider;
  }

  @Override
  public Interceptor get() {
    // Resolution order is session, device registration, device info, then business continuity. If
    // any provider throws, the later ones are not reached and no interceptor is built.
    return provideHeraNetworkInterceptor(module, sessionRepositoryProvider.get(), deviceRegistrationRepositoryProvider.get(), deviceInfoRepositoryProvider.get(), businessContinuityRepositoryProvider.get());
  }

  public static NetworkModule_ProvideHeraNetworkInterceptorFactory create(NetworkModule module,
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<BusinessContinuityRepository> businessContinuityRepositoryProvider) {
    return new NetworkModule_ProvideHeraNetworkInterceptorFactory(module, sessionRepositoryProvider, deviceRegistrationRepositoryProvider, deviceInfoRepositoryProvider, businessContinuityRepositoryProvider);
  }

  public static Interceptor provideHeraNetworkInterceptor(NetworkModule instance,
      InternalSessionRepository sessionRepository,
      DeviceRegistrationRepository deviceRegistrationRepository,
      DeviceInfoRepository deviceInfoRepository,
      BusinessContinuityRepository businessContinuityRepository) {
    // A null interceptor from the module causes a NullPointerException here instead of being
    // handed on to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHeraNetworkInterceptor(sessionRepository, deviceRegistrationRepository, deviceInfoRepository, businessContinuityRepository));
  }
}
