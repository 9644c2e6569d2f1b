/*
 * Builds SupplyDetailActiveViewModel instances for Dagger. create captures six providers. get
 * resolves five of them, in the order application, saved state handle, fast checkup, consumption
 * diary and supply interactor, and passes them to the constructor. It then resolves the sixth and
 * hands the analytics interactor to the new instance through HeraBaseViewModel_MembersInjector.
 * Each get asks every provider again, so whether two view models share an interactor depends only
 * on how that interactor is bound.
 */
package it.eldato.app.presentation.supplies.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor;
import it.eldato.app.business.partnercontents.FastCheckupInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyDetailActiveViewModel_Factory implements Factory<SupplyDetailActiveViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FastCheckupInteractor> fastCheckupInteractorProvider;

  private final Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  /**
   * This provider is kept apart from the other five because its value is injected after
   * construction rather than passed to the constructor.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * The constructor is private, so instances come only from create, which takes the providers in
   * the same order.
   */
  private SupplyDetailActiveViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FastCheckupInteractor> fastCheckupInteractorProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fastCheckupInteractorProvider = fastCheckupInteractorProvider;
    this.consumptionDiaryInteractorProvider = consumptionDiaryInteractorProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyDetailActiveViewModel get() {
    // Java evaluates the arguments left to right. If a provider throws, the call stops before any
    // view model exists and before the analytics provider is touched.
    SupplyDetailActiveViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), fastCheckupInteractorProvider.get(), consumptionDiaryInteractorProvider.get(), supplyInteractorProvider.get());
    // Until this line runs, the instance has no analytics interactor. A caller that uses
    // newInstance alone gets a view model in that state.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyDetailActiveViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FastCheckupInteractor> fastCheckupInteractorProvider,
      Provider<ConsumptionDiaryInteractor> consumptionDiaryInteractorProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyDetailActiveViewModel_Factory(applicationProvider, savedStateHandleProvider, fastCheckupInteractorProvider, consumptionDiaryInteractorProvider, supplyInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * A plain constructor call with no injection step, for use with ready-made values in place of
   * providers. The parameter order must match the constructor of SupplyDetailActiveViewModel.
   */
  public static SupplyDetailActiveViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, FastCheckupInteractor fastCheckupInteractor,
      ConsumptionDiaryInteractor consumptionDiaryInteractor, SupplyInteractor supplyInteractor) {
    return new SupplyDetailActiveViewModel(application, savedStateHandle, fastCheckupInteractor, consumptionDiaryInteractor, supplyInteractor);
  }
}
