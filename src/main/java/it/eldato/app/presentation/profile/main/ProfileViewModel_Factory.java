/*
 * Builds ProfileViewModel objects for the Dagger graph. The constructor receives the application,
 * logout, session and referral interactors, and the analytics interactor is then set through the
 * base view model injector. create stores five providers, and every get call draws one value from
 * each, so sharing depends on the providers' own scope. newInstance performs only the constructor
 * step.
 */
package it.eldato.app.presentation.profile.main;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.authentication.logout.LogoutInteractor;
import it.eldato.app.business.authentication.session.SessionInteractor;
import it.eldato.app.business.referral.ReferralInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  private final Provider<ReferralInteractor> referralInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileViewModel_Factory(Provider<Application> applicationProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.referralInteractorProvider = referralInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Four providers feed the constructor in order: application, logout, session, referral.
    // Swapping two same-shaped arguments here would compile only if their types matched, and they
    // do not.
    ProfileViewModel instance = newInstance(applicationProvider.get(), logoutInteractorProvider.get(), sessionInteractorProvider.get(), referralInteractorProvider.get());
    // Injection happens after construction, so code in the constructor sees no analytics
    // interactor yet.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<SessionInteractor> sessionInteractorProvider,
      Provider<ReferralInteractor> referralInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileViewModel_Factory(applicationProvider, logoutInteractorProvider, sessionInteractorProvider, referralInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Skips member injection; callers using it must set the analytics interactor themselves.
   */
  public static ProfileViewModel newInstance(Application application,
      LogoutInteractor logoutInteractor, SessionInteractor sessionInteractor,
      ReferralInteractor referralInteractor) {
    return new ProfileViewModel(application, logoutInteractor, sessionInteractor, referralInteractor);
  }
}
