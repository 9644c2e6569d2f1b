/*
 * Applies member injection to an existing AccessViewModel. injectMembers takes an
 * AnalyticsInteractor from the held provider and hands it to HeraBaseViewModel_MembersInjector,
 * mirroring the step the factory runs after construction.
 */
package it.eldato.app.presentation.authentication.access;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AccessViewModel_MembersInjector implements MembersInjector<AccessViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AccessViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(AccessViewModel instance) {
    // The provider is queried on every call, so repeated injection sets the value again from
    // whatever the provider returns then.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<AccessViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AccessViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
