/*
 * Sets the analytics interactor on an already built NotificationManageViewModel. create stores a
 * provider. Each injectMembers call asks that provider for a value and hands it to
 * HeraBaseViewModel_MembersInjector, which is the same step the factory's get() performs after
 * construction.
 */
package it.eldato.app.presentation.notifications;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class NotificationManageViewModel_MembersInjector implements MembersInjector<NotificationManageViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private NotificationManageViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(NotificationManageViewModel instance) {
    // The provider is asked on every call, so injecting the same instance twice sets the
    // interactor again with whatever value the provider returns then.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<NotificationManageViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new NotificationManageViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
