/*
 * Builds the main Retrofit instance from the Application, the OkHttpClient and a
 * MoshiConverterFactory by delegating to NetworkModule.provideMainRetrofit. The OkHttpClient type
 * matches what the main client factory in this package produces. Retrofit is the type the
 * ApiModule factories take to create each API interface.
 */
package it.eldato.app.data.source.remote.network.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private NetworkModule_ProvideMainRetrofitFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Application, client and converter are fetched in that order on every call. The factory holds
    // no Retrofit between calls, so any reuse depends on how the providers and module are set up.
    return provideMainRetrofit(module, applicationProvider.get(), okHttpClientProvider.get(), moshiConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideMainRetrofitFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    return new NetworkModule_ProvideMainRetrofitFactory(module, applicationProvider, okHttpClientProvider, moshiConverterFactoryProvider);
  }

  public static Retrofit provideMainRetrofit(NetworkModule instance, Application application,
      OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMainRetrofit(application, okHttpClient, moshiConverterFactory));
  }
}
