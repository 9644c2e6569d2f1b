/*
 * Supplies PushNotificationsInteractorImpl instances to Dagger from a stored
 * PushNotificationsRepository provider. It parallels the NotificationsInteractorImpl factory but
 * depends on a separate repository type. The factory is obtained only through create, and each get
 * call takes a repository from the provider and passes it to newInstance.
 */
package it.eldato.app.business.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.notifications.PushNotificationsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationsInteractorImpl_Factory implements Factory<PushNotificationsInteractorImpl> {
  private final Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

  private PushNotificationsInteractorImpl_Factory(
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    this.pushNotificationsRepositoryProvider = pushNotificationsRepositoryProvider;
  }

  @Override
  public PushNotificationsInteractorImpl get() {
    return newInstance(pushNotificationsRepositoryProvider.get());
  }

  public static PushNotificationsInteractorImpl_Factory create(
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider) {
    return new PushNotificationsInteractorImpl_Factory(pushNotificationsRepositoryProvider);
  }

  // Static, so the interactor can be built from an existing repository without a factory or
  // provider.
  public static PushNotificationsInteractorImpl newInstance(
      PushNotificationsRepository pushNotificationsRepository) {
    return new PushNotificationsInteractorImpl(pushNotificationsRepository);
  }
}
