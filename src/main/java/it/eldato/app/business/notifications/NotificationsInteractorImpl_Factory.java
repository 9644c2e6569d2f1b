/*
 * Supplies NotificationsInteractorImpl instances to Dagger from a stored NotificationsRepository
 * provider. The private constructor means the factory can only be obtained through create, and
 * each get call takes a repository from the provider and hands it to newInstance, which constructs
 * the interactor.
 */
package it.eldato.app.business.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.notifications.NotificationsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationsInteractorImpl_Factory implements Factory<NotificationsInteractorImpl> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private NotificationsInteractorImpl_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
  }

  @Override
  public NotificationsInteractorImpl get() {
    // The provider is queried on each call instead of once up front, so every interactor built
    // here is given the value returned at that moment.
    return newInstance(notificationsRepositoryProvider.get());
  }

  public static NotificationsInteractorImpl_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider) {
    return new NotificationsInteractorImpl_Factory(notificationsRepositoryProvider);
  }

  public static NotificationsInteractorImpl newInstance(
      NotificationsRepository notificationsRepository) {
    return new NotificationsInteractorImpl(notificationsRepository);
  }
}
