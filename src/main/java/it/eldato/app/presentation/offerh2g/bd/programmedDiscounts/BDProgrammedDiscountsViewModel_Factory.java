/*
 * Builds BDProgrammedDiscountsViewModel objects for dependency injection. get asks the providers
 * for an Application, a SavedStateHandle and an OfferInteractor and hands them to the constructor
 * through newInstance. It then sets the AnalyticsInteractor through the base view model's
 * injector. Each get call makes a new view model, and any sharing of its dependencies is decided
 * by the providers.
 */
package it.eldato.app.presentation.offerh2g.bd.programmedDiscounts;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDProgrammedDiscountsViewModel_Factory implements Factory<BDProgrammedDiscountsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BDProgrammedDiscountsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BDProgrammedDiscountsViewModel get() {
    // The three constructor dependencies are resolved here, and analytics is not among them.
    BDProgrammedDiscountsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    // Analytics is set only after construction, so the constructor must not expect it to be
    // available.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * This is the only way to build the factory, because the constructor is private. It stores the
   * providers unused until get runs.
   */
  public static BDProgrammedDiscountsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDProgrammedDiscountsViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This skips the analytics step, so a caller using it directly gets no AnalyticsInteractor
   * unless it sets one itself.
   */
  public static BDProgrammedDiscountsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor) {
    return new BDProgrammedDiscountsViewModel(application, savedStateHandle, offerInteractor);
  }
}
