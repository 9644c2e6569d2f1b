/*
 * Builds BDDiscountDetailViewModel objects for Dagger. It keeps one Provider per dependency, and
 * each get() call reads a value from every provider. It passes the application, saved state handle
 * and offer interactor to the constructor, then sets the analytics interactor through the base
 * view model's member injector. The analytics interactor is not a constructor argument, so it is
 * supplied in that separate second step.
 */
package it.eldato.app.presentation.offerh2g.bd.discountDetail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.offerh2g.OfferInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BDDiscountDetailViewModel_Factory implements Factory<BDDiscountDetailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OfferInteractor> offerInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so instances come only from create(). The providers are stored as they are and are
   * read again on every get().
   */
  private BDDiscountDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.offerInteractorProvider = offerInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BDDiscountDetailViewModel get() {
    // The three constructor arguments are resolved first. The analytics interactor is set only
    // after the object exists, so this path has not set it while the constructor body runs.
    BDDiscountDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), offerInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BDDiscountDetailViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OfferInteractor> offerInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BDDiscountDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, offerInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Static, so a caller that holds plain values can build the view model without providers. It
   * does not set the analytics interactor; only get() adds that step.
   */
  public static BDDiscountDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, OfferInteractor offerInteractor) {
    return new BDDiscountDetailViewModel(application, savedStateHandle, offerInteractor);
  }
}
