/*
 * Sets the injectable members of an existing WidgetLatestBillViewModel. Only the analytics
 * interactor is covered, passed to the base-class injector. WidgetLatestBillViewModel_Factory does
 * this itself after construction, so this injector serves instances created elsewhere.
 */
package it.eldato.app.presentation.home.client;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetLatestBillViewModel_MembersInjector implements MembersInjector<WidgetLatestBillViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetLatestBillViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WidgetLatestBillViewModel instance) {
    // Each injection reads the provider again, so no value is cached across instances.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WidgetLatestBillViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetLatestBillViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
