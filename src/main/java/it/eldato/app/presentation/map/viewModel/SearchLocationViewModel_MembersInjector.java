/*
 * Injects members into an existing SearchLocationViewModel. Its single step passes the analytics
 * interactor from the provider stored at create() to the base view model injector. The constructor
 * dependencies, such as the location and services interactors, are not touched here.
 */
package it.eldato.app.presentation.map.viewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SearchLocationViewModel_MembersInjector implements MembersInjector<SearchLocationViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SearchLocationViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SearchLocationViewModel instance) {
    // The provider is read at injection time, so how long the interactor lives depends on its
    // binding, not on this injector.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<SearchLocationViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SearchLocationViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
