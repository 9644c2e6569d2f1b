/*
 * Builds BillElectronicInvoiceViewModel instances for Dagger. The static create method stores four
 * providers, and each get call fetches the application, saved state handle and grouping
 * interactor, constructs the view model through newInstance, and then sets the analytics
 * interactor. Because of this order, the constructor runs before the analytics interactor is set.
 */
package it.eldato.app.presentation.bills.electronicInvoice;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillElectronicInvoiceViewModel_Factory implements Factory<BillElectronicInvoiceViewModel> {
  // Each provider is asked once per get call; whether the value is shared or new is decided by the
  // binding behind it.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BillsGroupingInteractor> billsGroupingInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillElectronicInvoiceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.billsGroupingInteractorProvider = billsGroupingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillElectronicInvoiceViewModel get() {
    // The three constructor arguments are resolved in parameter order; if construction throws, the
    // analytics provider is never called.
    BillElectronicInvoiceViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), billsGroupingInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  // The constructor is private, so this is the only way to obtain the factory; it stores the
  // providers without resolving any of them.
  public static BillElectronicInvoiceViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillElectronicInvoiceViewModel_Factory(applicationProvider, savedStateHandleProvider, billsGroupingInteractorProvider, analyticsInteractorProvider);
  }

  // Constructs the view model without the analytics step, so callers that bypass get must set that
  // interactor themselves.
  public static BillElectronicInvoiceViewModel newInstance(Application context,
      SavedStateHandle savedStateHandle, BillsGroupingInteractor billsGroupingInteractor) {
    return new BillElectronicInvoiceViewModel(context, savedStateHandle, billsGroupingInteractor);
  }
}
