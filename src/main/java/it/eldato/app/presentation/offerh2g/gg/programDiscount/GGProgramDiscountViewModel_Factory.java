/*
 * Builds GGProgramDiscountViewModel instances for Dagger from four providers, asking each one for
 * a value on every get call. The application, saved state handle and offer interactor go to the
 * constructor through newInstance. The analytics interactor is then set on the built instance
 * through HeraBaseViewModel_MembersInjector. The constructor is private, so factories come only
 * from the static create method.
 */
package it.eldato.app.presentation.offerh2g.gg.programDiscount;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGProgramDiscountViewModel_Factory implements Factory<GGProgramDiscountViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private GGProgramDiscountViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GGProgramDiscountViewModel get() {
    // No values are cached here, so any sharing of dependencies between view models comes from how
    // the providers are scoped.
    GGProgramDiscountViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    // This setter runs only after construction, so the analytics interactor is not yet set while
    // the view model constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static GGProgramDiscountViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGProgramDiscountViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model without member injection, so a direct caller must also set the
   * analytics interactor, as get does.
   */
  public static GGProgramDiscountViewModel newInstance(Application app,
      SavedStateHandle savedStateHandle, OfferInteractor interactor) {
    return new GGProgramDiscountViewModel(app, savedStateHandle, interactor);
  }
}
