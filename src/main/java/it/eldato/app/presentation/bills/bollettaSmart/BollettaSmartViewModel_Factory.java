/*
 * Builds BollettaSmartViewModel instances for Dagger. get() takes an Application, a
 * SavedStateHandle and a BillsInteractor from their providers and hands them to the constructor
 * through newInstance. It then sets an AnalyticsInteractor on the result through
 * HeraBaseViewModel_MembersInjector. Each get() call creates a fresh view model and queries every
 * provider exactly once, so whether dependencies are shared depends on the providers' own scoping.
 */
package it.eldato.app.presentation.bills.bollettaSmart;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bills.BillsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BollettaSmartViewModel_Factory implements Factory<BollettaSmartViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BillsInteractor> billsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BollettaSmartViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.billsInteractorProvider = billsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BollettaSmartViewModel get() {
    BollettaSmartViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), billsInteractorProvider.get());
    // The analytics interactor is set only after the constructor returns, so it is not yet set
    // while the constructor runs.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static BollettaSmartViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BillsInteractor> billsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BollettaSmartViewModel_Factory(applicationProvider, savedStateHandleProvider, billsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Runs the constructor with explicit arguments and no member injection. A direct caller must set
   * the analytics interactor itself if the view model depends on it.
   */
  public static BollettaSmartViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, BillsInteractor billsInteractor) {
    return new BollettaSmartViewModel(application, savedStateHandle, billsInteractor);
  }
}
