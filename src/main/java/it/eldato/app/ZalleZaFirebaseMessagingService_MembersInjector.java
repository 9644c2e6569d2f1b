/*
 * Sets the pushNotificationsInteractor field on a messaging service object under Dagger's
 * MembersInjector contract. A provider given to create is kept for the injector's lifetime.
 * injectMembers resolves one interactor per call and hands it to the static setter. That setter is
 * public, so it also works on its own with an interactor obtained elsewhere.
 */
package it.eldato.app;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.notifications.PushNotificationsInteractor;

public final class ZalleZaFirebaseMessagingService_MembersInjector implements MembersInjector<ZalleZaFirebaseMessagingService> {
  private final Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider;

  private ZalleZaFirebaseMessagingService_MembersInjector(
      Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider) {
    this.pushNotificationsInteractorProvider = pushNotificationsInteractorProvider;
  }

  @Override
  public void injectMembers(ZalleZaFirebaseMessagingService instance) {
    // A fresh lookup runs on each call, and whether it yields a shared or a new interactor depends
    // on the provider's scope.
    injectPushNotificationsInteractor(instance, pushNotificationsInteractorProvider.get());
  }

  public static MembersInjector<ZalleZaFirebaseMessagingService> create(
      Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider) {
    return new ZalleZaFirebaseMessagingService_MembersInjector(pushNotificationsInteractorProvider);
  }

  public static void injectPushNotificationsInteractor(ZalleZaFirebaseMessagingService instance,
      PushNotificationsInteractor pushNotificationsInteractor) {
    // This is a plain assignment, so the field must stay non-private; injecting twice overwrites
    // the first value.
    instance.pushNotificationsInteractor = pushNotificationsInteractor;
  }
}
