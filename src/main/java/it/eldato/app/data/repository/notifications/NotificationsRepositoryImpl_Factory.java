/*
 * Supplies NotificationsRepositoryImpl to Dagger from three providers: an application Context, a
 * NotificationApi and a ProfileRepository. create stores the providers. Each get() asks all three
 * for a value and passes them through newInstance to the constructor. Every call therefore yields
 * a new repository, and no state is kept between calls.
 */
package it.eldato.app.data.repository.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.NotificationApi;
import it.eldato.app.dataaccess.repository.profile.ProfileRepository;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<NotificationApi> notificationsApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private NotificationsRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<NotificationApi> notificationsApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.notificationsApiProvider = notificationsApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // The providers are read in constructor-argument order on each call; any sharing of the
    // dependencies is decided by what the providers return, not here.
    return newInstance(appContextProvider.get(), notificationsApiProvider.get(), profileRepositoryProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(Provider<Context> appContextProvider,
      Provider<NotificationApi> notificationsApiProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new NotificationsRepositoryImpl_Factory(appContextProvider, notificationsApiProvider, profileRepositoryProvider);
  }

  /**
   * Builds the repository directly from values already in hand, skipping the providers.
   */
  public static NotificationsRepositoryImpl newInstance(Context appContext,
      NotificationApi notificationsApi, ProfileRepository profileRepository) {
    return new NotificationsRepositoryImpl(appContext, notificationsApi, profileRepository);
  }
}
