/*
 * Builds BillElectronicInvoice... no wait
 */
package it.eldato.app.presentation.bills.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillDetailViewModel_Factory implements Factory<BillDetailViewModel> {
  // Each provider is asked once per get call; whether it returns a shared object or a new one
  // depends on the binding behind it, not on this factory.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillDetailViewModel get() {
    // Arguments are fetched in constructor order, and the analytics provider is called only after
    // construction returns, so an exception thrown by the constructor leaves that provider
    // untouched.
    BillDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), billsInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  // The constructor is private, so this is the only way to obtain the factory; it only stores the
  // providers and resolves nothing until get is called.
  public static BillDetailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, billsInteractorProvider, analyticsInteractorProvider);
  }

  // Plain construction with no injection step, so a caller that uses it directly must set the
  // analytics interactor itself, as get does.
  public static BillDetailViewModel newInstance(Application context,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BillsInteractor billsInteractor) {
    return new BillDetailViewModel(context, savedStateHandle, profileInteractor, billsInteractor);
  }
}
