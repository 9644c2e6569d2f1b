/*
 * Builds BDProgramDiscountViewModel objects for dependency injection. get asks each provider for
 * an Application, a SavedStateHandle and an OfferInteractor and passes them to the constructor
 * through newInstance. It then sets the AnalyticsInteractor on the new object through the base
 * view model's injector. Every get call constructs a new view model, and whether its dependencies
 * are shared is up to the providers.
 */
package it.eldato.app.presentation.offerh2g.bd.programDiscount;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDProgramDiscountViewModel_Factory implements Factory<BDProgramDiscountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDProgramDiscountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BDProgramDiscountViewModel get() {
    // The three constructor dependencies are resolved here, and analytics is not one of them.
    BDProgramDiscountViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    // Analytics is set only after the constructor returns, so constructor code must not expect it
    // to be present yet.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this is the only way to build the factory. It stores the
   * providers without calling them, so nothing resolves until get runs.
   */
  public static BDProgramDiscountViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDProgramDiscountViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This skips the analytics step, so a caller building the object directly gets no
   * AnalyticsInteractor unless it sets one itself.
   */
  public static BDProgramDiscountViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor) {
    return new BDProgramDiscountViewModel(application, savedStateHandle, offerInteractor);
  }
}
