/*
 * Supplies a RefreshTokenApi from an Application and a MoshiConverterFactory, rather than from the
 * shared Retrofit that most other factories here take. get() asks applicationProvider first and
 * moshiConverterFactoryProvider second, then passes both with the stored ApiModule to
 * provideTokenApi. Nothing is cached, so each call repeats all three steps.
 */
package it.eldato.app.data.source.remote.api.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.RefreshTokenApi;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class ApiModule_ProvideTokenApiFactory implements Factory<RefreshTokenApi> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private ApiModule_ProvideTokenApiFactory(ApiModule module,
      Provider<Application> applicationProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public RefreshTokenApi get() {
    return provideTokenApi(module, applicationProvider.get(), moshiConverterFactoryProvider.get());
  }

  /**
   * Only records the arguments; both providers stay unresolved until get() runs.
   */
  public static ApiModule_ProvideTokenApiFactory create(
      ApiModule module, Provider<Application> applicationProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new ApiModule_ProvideTokenApiFactory(module, applicationProvider, moshiConverterFactoryProvider);
  }

  /**
   * Can be called directly with ready objects. A null RefreshTokenApi from the module throws
   * NullPointerException.
   */
  public static RefreshTokenApi provideTokenApi(ApiModule instance, Application application,
      MoshiConverterFactory moshiConverterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenApi(application, moshiConverterFactory));
  }
}
