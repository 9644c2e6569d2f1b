/*
 * Builds a BillDeliveryMethodDigitalViewModel on request. get() pulls an Application, a
 * SavedStateHandle and a BillsGroupingInteractor from the stored providers and passes them to the
 * constructor. It then sets the AnalyticsInteractor through HeraBaseViewModel_MembersInjector.
 * Nothing is cached, so each get() makes a new view model from new provider lookups.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillDeliveryMethodDigitalViewModel_Factory implements Factory<BillDeliveryMethodDigitalViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BillsGroupingInteractor> billsGroupingInteractorProvider;

  /**
   * The analytics interactor is held apart from the constructor inputs because it reaches the view
   * model through a setter, not the constructor.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillDeliveryMethodDigitalViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.billsGroupingInteractorProvider = billsGroupingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillDeliveryMethodDigitalViewModel get() {
    // Construction has to come first, because member injection needs an existing instance to call
    // the setter on.
    BillDeliveryMethodDigitalViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), billsGroupingInteractorProvider.get());
    // This runs only when newInstance returns. If a provider or the constructor throws, no
    // analytics injection happens.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * The constructor is private, so this static method is how other code obtains a factory.
   */
  public static BillDeliveryMethodDigitalViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillDeliveryMethodDigitalViewModel_Factory(applicationProvider, savedStateHandleProvider, billsGroupingInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * This skips member injection. An instance made here has no analytics interactor until something
   * injects one.
   */
  public static BillDeliveryMethodDigitalViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, BillsGroupingInteractor billsGroupingInteractor) {
    return new BillDeliveryMethodDigitalViewModel(application, savedStateHandle, billsGroupingInteractor);
  }
}
