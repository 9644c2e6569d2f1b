/*
 * Builds WidgetAddProfileProposalViewModel instances for the dependency graph. get() constructs
 * the view model from the Application supplied by one provider. It then sets the
 * AnalyticsInteractor from a second provider through the base view model setter. Construction has
 * to come first because the setter needs a live instance.
 */
package it.eldato.app.presentation.home.prospect;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class WidgetAddProfileProposalViewModel_Factory implements Factory<WidgetAddProfileProposalViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so factories are obtained only through create().
   */
  private WidgetAddProfileProposalViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public WidgetAddProfileProposalViewModel get() {
    WidgetAddProfileProposalViewModel instance = newInstance(applicationProvider.get());
    // The analytics interactor is not a constructor argument, so it reaches the view model only
    // through this setter call; newInstance alone never makes this call.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static WidgetAddProfileProposalViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new WidgetAddProfileProposalViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  public static WidgetAddProfileProposalViewModel newInstance(Application application) {
    return new WidgetAddProfileProposalViewModel(application);
  }
}
