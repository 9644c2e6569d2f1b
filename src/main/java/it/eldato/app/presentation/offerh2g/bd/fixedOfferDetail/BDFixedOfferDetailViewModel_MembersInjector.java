/*
 * Applies member injection to an already constructed BDFixedOfferDetailViewModel. Its only member
 * is the analytics interactor, which it sets through the base view model's setter injector, the
 * same step the factory's get runs after construction.
 */
package it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDFixedOfferDetailViewModel_MembersInjector implements MembersInjector<BDFixedOfferDetailViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDFixedOfferDetailViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(BDFixedOfferDetailViewModel instance) {
    // Asks the provider on every call, so a second injection of the same instance can set a
    // different analytics interactor if the provider is unscoped.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  /**
   * Stores the provider without calling it; injectMembers is its first use.
   */
  public static MembersInjector<BDFixedOfferDetailViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDFixedOfferDetailViewModel_MembersInjector(analyticsInteractorProvider);
  }
}
