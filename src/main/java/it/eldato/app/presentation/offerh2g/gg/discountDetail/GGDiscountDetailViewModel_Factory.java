/*
 * Builds GGDiscountDetailViewModel instances for dependency injection. create() stores four
 * providers, and each get() call reads an application, a saved-state handle and an offer
 * interactor from them to construct the view model. It then sets the view model's analytics
 * interactor through the base view model's injector. Because get() always constructs first and
 * injects second, every instance it returns already has all four dependencies.
 */
package it.eldato.app.presentation.offerh2g.gg.discountDetail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGDiscountDetailViewModel_Factory implements Factory<GGDiscountDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so outside code gets a factory only through create(). The providers are only stored
   * here and are not read until get() runs.
   */
  private GGDiscountDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GGDiscountDetailViewModel get() {
    // The analytics interactor is not a constructor argument, so it can only be set after the
    // instance exists. Without the next step the returned view model would lack it.
    GGDiscountDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static GGDiscountDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGDiscountDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Constructs the view model from already-resolved values but leaves out the analytics
   * interactor. A caller using this directly has to set that member itself, for example with the
   * members injector.
   */
  public static GGDiscountDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor) {
    return new GGDiscountDetailViewModel(application, savedStateHandle, offerInteractor);
  }
}
