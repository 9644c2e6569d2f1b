/*
 * Builds NotificationManageViewModel instances for Dagger. The factory keeps five providers. Each
 * get() call takes four values for the constructor through newInstance and then sets the analytics
 * interactor through HeraBaseViewModel_MembersInjector. The constructor is private, so create is
 * the only way to build the factory.
 */
package it.eldato.app.presentation.notifications;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.notifications.NotificationsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class NotificationManageViewModel_Factory implements Factory<NotificationManageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<NotificationsInteractor> notificationInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private NotificationManageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<NotificationsInteractor> notificationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public NotificationManageViewModel get() {
    // Here the profile interactor comes before the notifications interactor, which is the reverse
    // of NotificationListViewModel_Factory. Both parameters are different types, so swapping them
    // would not compile. Every provider is asked again on every get() call.
    NotificationManageViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), notificationInteractorProvider.get());
    // Setting the analytics interactor after construction means the constructor never receives it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The providers are stored as given and are not called until get().
   */
  public static NotificationManageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<NotificationsInteractor> notificationInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new NotificationManageViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, notificationInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from four ready dependencies without setting the analytics interactor.
   * That interactor must be supplied separately, for example through
   * NotificationManageViewModel_MembersInjector.
   */
  public static NotificationManageViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      NotificationsInteractor notificationInteractor) {
    return new NotificationManageViewModel(application, savedStateHandle, profileInteractor, notificationInteractor);
  }
}
