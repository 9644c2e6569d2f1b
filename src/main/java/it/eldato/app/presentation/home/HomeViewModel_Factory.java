/*
 * Builds HomeViewModel instances from five providers held in final fields. Each get() call pulls a
 * fresh value from every provider and passes four of them to the constructor through newInstance.
 * It then hands the fifth, the analytics interactor, to the shared base-class injector. Because
 * construction comes first, HomeViewModel's constructor cannot rely on the analytics interactor
 * being present. The constructor is private, so a factory can only be obtained through create().
 */
package it.eldato.app.presentation.home;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.account.AccountInteractor;
import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.notifications.PushNotificationsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.pushNotificationsInteractorProvider = pushNotificationsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every provider is queried again on each call. Whether two view models share an interactor
    // instance depends on how those providers are scoped, not on this factory.
    HomeViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get(), accountInteractorProvider.get(), pushNotificationsInteractorProvider.get());
    // Applies the base view model's analytics member once the constructor has returned.
    // HomeViewModel_MembersInjector makes the same call, so both paths set it the same way.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PushNotificationsInteractor> pushNotificationsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new HomeViewModel_Factory(applicationProvider, profileInteractorProvider, accountInteractorProvider, pushNotificationsInteractorProvider, analyticsInteractorProvider);
  }

  public static HomeViewModel newInstance(Application application,
      ProfileInteractor profileInteractor, AccountInteractor accountInteractor,
      PushNotificationsInteractor pushNotificationsInteractor) {
    return new HomeViewModel(application, profileInteractor, accountInteractor, pushNotificationsInteractor);
  }
}
