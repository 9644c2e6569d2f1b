/*
 * Builds GGEditDiscountDetailViewModel instances for dependency injection. create() keeps four
 * providers, and each get() call draws an application, a saved-state handle and an offer
 * interactor from them to run the constructor. It then sets the analytics interactor through the
 * base view model's injector. Since get() always constructs before injecting, every instance it
 * returns already holds all four dependencies.
 */
package it.eldato.app.presentation.offerh2g.gg.editSpecialDay;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class GGEditDiscountDetailViewModel_Factory implements Factory<GGEditDiscountDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create(). The stored providers are read on each get()
   * call, not here.
   */
  private GGEditDiscountDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public GGEditDiscountDetailViewModel get() {
    // The constructor does not take the analytics interactor, so it is applied to the finished
    // instance afterwards. Dropping the next step would return a view model without it.
    GGEditDiscountDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static GGEditDiscountDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new GGEditDiscountDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model from resolved values without the analytics interactor. A caller using
   * this method directly must set that member separately, for instance with the members injector.
   */
  public static GGEditDiscountDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor) {
    return new GGEditDiscountDetailViewModel(application, savedStateHandle, offerInteractor);
  }
}
