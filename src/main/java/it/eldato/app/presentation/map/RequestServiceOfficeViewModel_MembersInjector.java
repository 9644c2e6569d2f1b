/*
 * Injects the AnalyticsInteractor into an existing RequestServiceOfficeViewModel. injectMembers()
 * fetches a value from the stored provider on every call and passes it to the base view model
 * setter. It performs the same post-construction step as the factory and leaves the five
 * constructor dependencies alone.
 */
package it.eldato.app.presentation.map;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class RequestServiceOfficeViewModel_MembersInjector implements MembersInjector<RequestServiceOfficeViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private RequestServiceOfficeViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(RequestServiceOfficeViewModel instance) {
    // The provider is read per call, so repeated injection on the same instance replaces the value
    // with the provider's current result.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<RequestServiceOfficeViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new RequestServiceOfficeViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
