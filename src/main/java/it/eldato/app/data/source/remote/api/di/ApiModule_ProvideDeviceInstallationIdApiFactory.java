/*
 * Supplies a DeviceRegistrationApi. Most factories in this package take a Retrofit, but this one
 * hands the module an Application and a MoshiConverterFactory instead. get() resolves
 * applicationProvider first and moshiConverterFactoryProvider second, because Java evaluates
 * arguments left to right. It then passes both, with the stored ApiModule, to
 * provideDeviceInstallationIdApi.
 */
package it.eldato.app.data.source.remote.api.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.repository.device.api.DeviceRegistrationApi;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiModule_ProvideDeviceInstallationIdApiFactory implements Factory<DeviceRegistrationApi> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private ApiModule_ProvideDeviceInstallationIdApiFactory(ApiModule module,
      Provider<Application> applicationProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public DeviceRegistrationApi get() {
    return provideDeviceInstallationIdApi(module, applicationProvider.get(), moshiConverterFactoryProvider.get());
  }

  /**
   * Stores the module and both providers without resolving them. Neither the Application nor the
   * converter factory is requested until get().
   */
  public static ApiModule_ProvideDeviceInstallationIdApiFactory create(
      ApiModule module, Provider<Application> applicationProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new ApiModule_ProvideDeviceInstallationIdApiFactory(module, applicationProvider, moshiConverterFactoryProvider);
  }

  /**
   * A null DeviceRegistrationApi from the module method becomes a NullPointerException here, so
   * dependents never receive null.
   */
  public static DeviceRegistrationApi provideDeviceInstallationIdApi(ApiModule instance,
      Application application, MoshiConverterFactory moshiConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInstallationIdApi(application, moshiConverterFactory));
  }
}
