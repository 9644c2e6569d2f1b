/*
 * Builds Widget2GConsumptionsViewModel instances for Dagger. create() stores six providers. Each
 * get() reads five of them into the constructor through newInstance, then reads the analytics
 * provider and hands that value to HeraBaseViewModel_MembersInjector to set on the new object. The
 * order is fixed because the setter needs an instance that already exists. Every get() calls each
 * provider again, so whether the dependencies are shared or fresh depends on the providers passed
 * in.
 */
package it.eldato.app.presentation.home.client.postmvpH2gHomeCards;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.consumption.ConsumptionInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class Widget2GConsumptionsViewModel_Factory implements Factory<Widget2GConsumptionsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<ConsumptionInteractor> consumptionInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private Widget2GConsumptionsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.consumptionInteractorProvider = consumptionInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public Widget2GConsumptionsViewModel get() {
    // The providers are read in constructor-parameter order. The analytics provider is left out
    // here because that dependency reaches the object through a setter, not through the
    // constructor.
    Widget2GConsumptionsViewModel instance = newInstance(applicationProvider.get(), supplyInteractorProvider.get(), offerInteractorProvider.get(), consumptionInteractorProvider.get(), profileInteractorProvider.get());
    // Without this step the returned instance would lack the analytics interactor, since the
    // constructor never receives one.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so Dagger obtains the factory only through this method. No
   * provider is called at this point, and nothing is built until get() runs.
   */
  public static Widget2GConsumptionsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new Widget2GConsumptionsViewModel_Factory(applicationProvider, supplyInteractorProvider, offerInteractorProvider, consumptionInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Calls the constructor with values that are already resolved. The analytics interactor is left
   * to a separate step, as get() shows.
   */
  public static Widget2GConsumptionsViewModel newInstance(Application application,
      SupplyInteractor supplyInteractor, OfferInteractor offerInteractor,
      ConsumptionInteractor consumptionInteractor, ProfileInteractor profileInteractor) {
    return new Widget2GConsumptionsViewModel(application, supplyInteractor, offerInteractor, consumptionInteractor, profileInteractor);
  }
}
