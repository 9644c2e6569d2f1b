/*
 * Sets the members of a PerditaIdricaViewModel that something other than Dagger constructed. The
 * one member filled in is the analytics interactor, fetched from the provider passed to create()
 * and handed to the base view model injector.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class PerditaIdricaViewModel_MembersInjector implements MembersInjector<PerditaIdricaViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private PerditaIdricaViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(PerditaIdricaViewModel instance) {
    // A fresh provider lookup happens on every injectMembers call. Injecting the same object twice
    // therefore sets the interactor twice, using whatever the provider returns each time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<PerditaIdricaViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new PerditaIdricaViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
