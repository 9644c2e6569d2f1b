/*
 * Builds BillPaymentMethodViewModel instances for the dependency graph. create stores six
 * providers once; each get call then pulls one value from every provider, passes five of them to
 * the constructor through newInstance, and injects the sixth, the analytics interactor, through
 * the base view model's setter helper. Construction must come first because the setter needs an
 * existing instance. newInstance takes plain values rather than providers, so code that already
 * holds the dependencies can build the view model directly, but it then skips the analytics
 * injection.
 */
package it.eldato.app.presentation.bills.paymentMethod;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.bank.BankInteractor;
import it.eldato.app.business.bills.grouping.BillsGroupingInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class BillPaymentMethodViewModel_Factory implements Factory<BillPaymentMethodViewModel> {
  /**
   * Providers are stored instead of resolved values, so each get resolves its dependencies anew
   * rather than reusing those from an earlier call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<BankInteractor> bankInteractorProvider;

  private final Provider<BillsGroupingInteractor> billsGroupingInteractorProvider;

  /**
   * Not passed to the constructor; get uses it only after construction, for setter injection.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private BillPaymentMethodViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BankInteractor> bankInteractorProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.bankInteractorProvider = bankInteractorProvider;
    this.billsGroupingInteractorProvider = billsGroupingInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public BillPaymentMethodViewModel get() {
    // Arguments follow the constructor's parameter order: application, saved state, profile, bank,
    // then bills grouping.
    BillPaymentMethodViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), bankInteractorProvider.get(), billsGroupingInteractorProvider.get());
    // Runs on every new instance; without it this factory would return a view model whose
    // analytics interactor was never set.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Static entry point, needed because the constructor is private; each call allocates a new
   * factory around the given providers.
   */
  public static BillPaymentMethodViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<BankInteractor> bankInteractorProvider,
      Provider<BillsGroupingInteractor> billsGroupingInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new BillPaymentMethodViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, bankInteractorProvider, billsGroupingInteractorProvider, analyticsInteractorProvider);
  }

  public static BillPaymentMethodViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      BankInteractor bankInteractor, BillsGroupingInteractor billsGroupingInteractor) {
    return new BillPaymentMethodViewModel(application, savedStateHandle, profileInteractor, bankInteractor, billsGroupingInteractor);
  }
}
