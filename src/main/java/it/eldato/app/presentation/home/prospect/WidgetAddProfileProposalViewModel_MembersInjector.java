/*
 * Injects the AnalyticsInteractor into an already constructed WidgetAddProfileProposalViewModel.
 * create() wraps the provider. injectMembers() reads the provider on each call and passes the
 * value to the base view model setter. It repeats the step the factory performs after construction
 * and touches no other member.
 */
package it.eldato.app.presentation.home.prospect;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetAddProfileProposalViewModel_MembersInjector implements MembersInjector<WidgetAddProfileProposalViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private WidgetAddProfileProposalViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(WidgetAddProfileProposalViewModel instance) {
    // The provider is queried per call rather than once at creation, so each injection receives
    // whatever the provider yields at that moment.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<WidgetAddProfileProposalViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetAddProfileProposalViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
