/*
 * Builds a BillDeliveryMethodPaperEditAddressViewModel on request. get() resolves an Application,
 * a SavedStateHandle and a PlacesInteractor, passes them to the constructor, then injects the
 * AnalyticsInteractor through HeraBaseViewModel_MembersInjector. No instance is cached, so each
 * get() yields a new view model from new provider lookups.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.places.PlacesInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillDeliveryMethodPaperEditAddressViewModel_Factory implements Factory<BillDeliveryMethodPaperEditAddressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PlacesInteractor> placesInteractorProvider;

  /**
   * The analytics interactor is stored separately because it is set through a setter after
   * construction, not passed to the constructor.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillDeliveryMethodPaperEditAddressViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.placesInteractorProvider = placesInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillDeliveryMethodPaperEditAddressViewModel get() {
    // The instance must exist before the analytics setter can be called on it, which fixes the
    // order of these two steps.
    BillDeliveryMethodPaperEditAddressViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), placesInteractorProvider.get());
    // This is skipped whenever a provider or the constructor throws, since control never reaches
    // it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this static method is how a factory is obtained.
   */
  public static BillDeliveryMethodPaperEditAddressViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PlacesInteractor> placesInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillDeliveryMethodPaperEditAddressViewModel_Factory(applicationProvider, savedStateHandleProvider, placesInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This builds the view model without member injection, so callers using it directly must set the
   * analytics interactor themselves.
   */
  public static BillDeliveryMethodPaperEditAddressViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, PlacesInteractor placesInteractor) {
    return new BillDeliveryMethodPaperEditAddressViewModel(application, savedStateHandle, placesInteractor);
  }
}
