/*
 * Builds AddressListViewModel instances. get asks three providers for the constructor's
 * application, address and account dependencies, then sets the analytics interactor via the base
 * view model's members injector. The constructor is private, so create is the public entry point.
 * newInstance builds the view model without the analytics step.
 */
package it.eldato.app.presentation.address;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.address.AddressInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class AddressListViewModel_Factory implements Factory<AddressListViewModel> {
  /**
   * Providers are kept rather than values, so every get call queries all four again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private AddressListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.addressInteractorProvider = addressInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AddressListViewModel get() {
    // Construction comes first, so the analytics interactor is still absent while the view model's
    // constructor runs.
    AddressListViewModel instance = newInstance(applicationProvider.get(), addressInteractorProvider.get(), accountInteractorProvider.get());
    // Only this step uses the analytics provider, because the interactor is set on the base view
    // model rather than passed in.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static AddressListViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new AddressListViewModel_Factory(applicationProvider, addressInteractorProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * The result has no analytics interactor until injectSetAnalyticsInteractor or a members
   * injector is applied.
   */
  public static AddressListViewModel newInstance(Application application,
      AddressInteractor addressInteractor, AccountInteractor accountInteractor) {
    return new AddressListViewModel(application, addressInteractor, accountInteractor);
  }
}
