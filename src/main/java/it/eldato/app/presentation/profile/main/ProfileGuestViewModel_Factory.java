/*
 * Builds ProfileGuestViewModel objects in two steps: the constructor receives the application and
 * the account interactor, then the analytics interactor is set through the base view model
 * injector. create wraps three providers, and each get call draws one value from each. newInstance
 * covers only the constructor step, with no member injection.
 */
package it.eldato.app.presentation.profile.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileGuestViewModel_Factory implements Factory<ProfileGuestViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileGuestViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileGuestViewModel get() {
    // Only two providers feed the constructor; the analytics provider is held back for the setter
    // step below.
    ProfileGuestViewModel instance = newInstance(applicationProvider.get(), accountInteractorProvider.get());
    // The analytics interactor is absent during construction and present only once this call
    // returns.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileGuestViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileGuestViewModel_Factory(applicationProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  public static ProfileGuestViewModel newInstance(Application application,
      AccountInteractor accountInteractor) {
    return new ProfileGuestViewModel(application, accountInteractor);
  }
}
