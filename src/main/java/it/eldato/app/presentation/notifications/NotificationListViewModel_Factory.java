/*
 * Builds NotificationListViewModel instances for Dagger. The factory keeps six providers. Each
 * get() call asks five of them for the constructor arguments and runs the constructor through
 * newInstance. It then asks the sixth for the analytics interactor and sets it through
 * HeraBaseViewModel_MembersInjector. That setter step has to come after construction, because it
 * needs the finished object. The constructor is private, so create is the only way to build the
 * factory.
 */
package it.eldato.app.presentation.notifications;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.notifications.NotificationsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<NotificationsInteractor> notificationsInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private NotificationListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.notificationsInteractorProvider = notificationsInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // Every provider is asked again on every get() call. Whether two view models share an
    // interactor therefore depends on how those providers are scoped, not on this factory. The
    // arguments are evaluated left to right, in the order that newInstance declares them.
    NotificationListViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), notificationsInteractorProvider.get(), profileInteractorProvider.get(), accountInteractorProvider.get());
    // The analytics interactor is not a constructor argument. It is set only after the object
    // exists, so the constructor itself never receives it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The providers are stored exactly as given and none of them is called here. Nothing is resolved
   * until get() runs.
   */
  public static NotificationListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<NotificationsInteractor> notificationsInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new NotificationListViewModel_Factory(applicationProvider, savedStateHandleProvider, notificationsInteractorProvider, profileInteractorProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes the five constructor dependencies directly and does not set the analytics interactor. An
   * instance built only this way lacks that interactor until it is injected separately, for
   * example through NotificationListViewModel_MembersInjector.
   */
  public static NotificationListViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, NotificationsInteractor notificationsInteractor,
      ProfileInteractor profileInteractor, AccountInteractor accountInteractor) {
    return new NotificationListViewModel(application, savedStateHandle, notificationsInteractor, profileInteractor, accountInteractor);
  }
}
