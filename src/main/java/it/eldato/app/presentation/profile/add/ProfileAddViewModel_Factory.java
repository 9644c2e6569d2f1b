/*
 * Creates ProfileAddViewModel instances. get() builds the view model from the Application and
 * ProfileInteractor providers, then sets the analytics interactor through the base view model
 * injector. The factory keeps all three providers from create() and reads them on every get(), so
 * each call returns a new view model. newInstance() performs construction alone.
 */
package it.eldato.app.presentation.profile.add;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ProfileAddViewModel_Factory implements Factory<ProfileAddViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ProfileAddViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ProfileAddViewModel get() {
    // The constructor takes only the application and the profile interactor; analytics arrives by
    // field injection afterwards.
    ProfileAddViewModel instance = newInstance(applicationProvider.get(), profileInteractorProvider.get());
    // This runs after construction because it writes into the instance just created; skipping it
    // leaves the analytics interactor unset.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ProfileAddViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ProfileAddViewModel_Factory(applicationProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Returns a view model with no analytics interactor set; only get() adds that.
   */
  public static ProfileAddViewModel newInstance(Application application,
      ProfileInteractor profileInteractor) {
    return new ProfileAddViewModel(application, profileInteractor);
  }
}
