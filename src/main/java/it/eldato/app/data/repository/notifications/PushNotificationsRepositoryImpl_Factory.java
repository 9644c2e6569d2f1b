package it.eldato.app.data.repository.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushNotificationsRepositoryImpl_Factory implements Factory<PushNotificationsRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private PushNotificationsRepositoryImpl_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * Asks the provider for a context on every call and returns a new repository each time, caching
   * nothing here.
   */
  @Override
  public PushNotificationsRepositoryImpl get() {
    return newInstance(appContextProvider.get());
  }

  public static PushNotificationsRepositoryImpl_Factory create(
      Provider<Context> appContextProvider) {
    return new PushNotificationsRepositoryImpl_Factory(appContextProvider);
  }

  public static PushNotificationsRepositoryImpl newInstance(Context appContext) {
    return new PushNotificationsRepositoryImpl(appContext);
  }
}
