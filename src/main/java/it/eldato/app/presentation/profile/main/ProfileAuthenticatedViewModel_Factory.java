/*
 * Builds ProfileAuthenticatedViewModel objects for the Dagger graph in two steps. First the
 * constructor receives the application, the profile interactor and the account interactor. Then
 * the analytics interactor is set through the shared base view model injector. create wraps four
 * providers in a factory, and each get call pulls one value from every provider, so the providers
 * decide whether values are shared or fresh. newInstance is the constructor-only path and performs
 * no member injection.
 */
package it.eldato.app.presentation.profile.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileAuthenticatedViewModel_Factory implements Factory<ProfileAuthenticatedViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileAuthenticatedViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileAuthenticatedViewModel get() {
    // Arguments go in constructor order: application, profile, account. The analytics provider is
    // left out here because the constructor takes no such parameter.
    ProfileAuthenticatedViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), accountInteractorProvider.get());
    // This runs only after construction finishes, so the constructor cannot use the analytics
    // interactor. Without this line the interactor is never set on objects from get.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileAuthenticatedViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileAuthenticatedViewModel_Factory(applicationProvider, profileInteractorProvider, accountInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Callers that use this directly must set the analytics interactor themselves, as get does.
   */
  public static ProfileAuthenticatedViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, AccountInteractor accountInteractor) {
    return new ProfileAuthenticatedViewModel(application, profileInteractor, accountInteractor);
  }
}
