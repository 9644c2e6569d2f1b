/*
 * Builds SupplyViewModel instances for the injection graph. get() takes an Application and an
 * AccountInteractor from their providers and passes them to the constructor through newInstance.
 * It then sets the AnalyticsInteractor through the base-view-model injector before returning it.
 * The constructor is private, so instances of this factory come only from create().
 */
package it.eldato.app.presentation.supplies.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyViewModel_Factory implements Factory<SupplyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Parameter order matters: create() passes application, account and analytics providers
   * positionally, so swapping two of the same shape would still compile against the wrong field.
   */
  private SupplyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyViewModel get() {
    // The account interactor is a constructor argument, while analytics is set afterwards on the
    // built instance. The setter therefore cannot run before this line.
    SupplyViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * The argument order (application, then account interactor) must match SupplyViewModel's
   * constructor.
   */
  public static SupplyViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new SupplyViewModel(application, accountInteractor);
  }
}
