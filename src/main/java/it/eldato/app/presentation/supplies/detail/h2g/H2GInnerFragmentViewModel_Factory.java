/*
 * Builds H2GInnerFragmentViewModel instances in two steps. First, get() pulls one value from each
 * of five providers and passes them to the constructor through newInstance. Then it hands the
 * sixth value, the analytics interactor, to HeraBaseViewModel_MembersInjector as a separate
 * injection. The providers are stored once by create and read only inside get(), so no dependency
 * is resolved until a view model is requested.
 */
package it.eldato.app.presentation.supplies.detail.h2g;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.consumption.ConsumptionInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class H2GInnerFragmentViewModel_Factory implements Factory<H2GInnerFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<ConsumptionInteractor> consumptionInteractorProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  // Private, so instances come only through create; it stores the providers without calling any of
  // them.
  private H2GInnerFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.consumptionInteractorProvider = consumptionInteractorProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public H2GInnerFragmentViewModel get() {
    // Each call asks every provider again, so whether two view models share an interactor depends
    // on how those providers are scoped, not on this factory.
    H2GInnerFragmentViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get(), consumptionInteractorProvider.get(), supplyInteractorProvider.get());
    // Must run after construction because the analytics interactor is not a constructor argument;
    // skipping it would hand out a view model that never received its analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static H2GInnerFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<ConsumptionInteractor> consumptionInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new H2GInnerFragmentViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, consumptionInteractorProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  // Constructor-only path: callers that use newInstance directly get no analytics interactor
  // unless they inject it themselves.
  public static H2GInnerFragmentViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor,
      ConsumptionInteractor consumptionInteractor, SupplyInteractor supplyInteractor) {
    return new H2GInnerFragmentViewModel(application, savedStateHandle, offerInteractor, consumptionInteractor, supplyInteractor);
  }
}
