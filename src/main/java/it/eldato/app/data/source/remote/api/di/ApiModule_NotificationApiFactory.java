/*
 * Hands out the NotificationApi returned by ApiModule.notificationApi, given the Retrofit that
 * retrofitProvider supplies at the moment get() is called. Each call repeats both steps.
 */
package it.eldato.app.data.source.remote.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.NotificationApi;

import retrofit2.Retrofit;

public final class ApiModule_NotificationApiFactory implements Factory<NotificationApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ApiModule_NotificationApiFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationApi get() {
    return notificationApi(module, retrofitProvider.get());
  }

  /**
   * The private constructor makes this the sole way to obtain the factory. No dependency is
   * resolved during creation.
   */
  public static ApiModule_NotificationApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_NotificationApiFactory(module, retrofitProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException here.
   */
  public static NotificationApi notificationApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.notificationApi(retrofit));
  }
}
