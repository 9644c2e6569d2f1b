/*
 * Builds SupplyDetailRouterViewModel instances for Dagger. create captures six providers. get
 * resolves the application, saved state handle, offer, consumption diary and supply interactors,
 * in that order, and passes them to the constructor. It then resolves the analytics interactor and
 * gives it to the new instance through HeraBaseViewModel_MembersInjector. Providers are asked
 * again on every get, so each call yields a new view model whose dependencies are shared only if
 * their bindings make them so.
 */
package it.eldato.app.presentation.supplies.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailRouterViewModel_Factory implements Factory<SupplyDetailRouterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  /**
   * This provider is separate from the constructor dependencies because its value is set on the
   * instance after construction.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * The constructor is private, so instances come only from create, which takes the providers in
   * the same order.
   */
  private SupplyDetailRouterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.consumptionDiaryInteractorProvider = consumptionDiaryInteractorProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyDetailRouterViewModel get() {
    // Java evaluates the arguments left to right. A provider that throws aborts the call before
    // any view model is built and before the analytics provider runs.
    SupplyDetailRouterViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get(), consumptionDiaryInteractorProvider.get(), supplyInteractorProvider.get());
    // Injection follows construction, so the view model's constructor cannot use the analytics
    // interactor. A view model made through newInstance alone never receives it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyDetailRouterViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailRouterViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, consumptionDiaryInteractorProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * A plain constructor call with no injection step, for callers that have values instead of
   * providers. The parameter order must match the constructor of SupplyDetailRouterViewModel.
   */
  public static SupplyDetailRouterViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor,
      ConsumptionDiaryInteractor consumptionDiaryInteractor, SupplyInteractor supplyInteractor) {
    return new SupplyDetailRouterViewModel(application, savedStateHandle, offerInteractor, consumptionDiaryInteractor, supplyInteractor);
  }
}
