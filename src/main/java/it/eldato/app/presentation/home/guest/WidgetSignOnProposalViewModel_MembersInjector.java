/*
 * Sets the analytics interactor on an existing WidgetSignOnProposalViewModel. This is the same
 * step the factory's get() performs after construction, and each call draws a new value from the
 * provider.
 */
package it.eldato.app.presentation.home.guest;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetSignOnProposalViewModel_MembersInjector implements MembersInjector<WidgetSignOnProposalViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetSignOnProposalViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WidgetSignOnProposalViewModel instance) {
    // Uses the shared base injector, as the other ViewModel injectors here do.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WidgetSignOnProposalViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetSignOnProposalViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
