/*
 * Builds GGProgrammedDiscountsViewModel instances for the Dagger graph. get reads the Application,
 * SavedStateHandle and OfferInteractor providers and passes their values to the constructor. It
 * then sets the AnalyticsInteractor on the result through HeraBaseViewModel_MembersInjector. The
 * providers are fixed at creation but queried on every get, so each call yields a new view model.
 * The added OfferInteractor constructor argument is the only difference from the empty-state
 * factory.
 */
package it.eldato.app.presentation.offerh2g.gg.programmedDiscounts;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGProgrammedDiscountsViewModel_Factory implements Factory<GGProgrammedDiscountsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGProgrammedDiscountsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GGProgrammedDiscountsViewModel get() {
    // Arguments must follow the constructor's order: application, saved state, then offer
    // interactor. The analytics interactor is left out because it is set after construction.
    GGProgrammedDiscountsViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * This is the only way to obtain a factory, since the constructor is private.
   */
  public static GGProgrammedDiscountsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGProgrammedDiscountsViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model without member injection, so a caller using this directly has to set the
   * analytics interactor itself.
   */
  public static GGProgrammedDiscountsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor) {
    return new GGProgrammedDiscountsViewModel(application, savedStateHandle, offerInteractor);
  }
}
