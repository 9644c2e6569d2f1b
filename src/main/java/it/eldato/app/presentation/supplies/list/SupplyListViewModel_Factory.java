/*
 * Builds a SupplyListViewModel on request. get() pulls an Application, a SupplyInteractor and a
 * ProfileInteractor from their providers and passes them to the constructor through newInstance.
 * It then sets the AnalyticsInteractor on the new object through
 * HeraBaseViewModel_MembersInjector. The four providers are fixed once by create() and shared by
 * every later get() call. Each call still yields a fresh view model and asks every provider for
 * its value again.
 */
package it.eldato.app.presentation.supplies.list;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.business.supplies.SupplyInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SupplyListViewModel_Factory implements Factory<SupplyListViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SupplyInteractor> supplyInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SupplyListViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.supplyInteractorProvider = supplyInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SupplyListViewModel get() {
    // Construction has to come first. The analytics interactor is set by a method on the finished
    // object, and the constructor never receives it.
    SupplyListViewModel instance = newInstance(applicationProvider.get(), supplyInteractorProvider.get(), profileInteractorProvider.get());
    // Without this step the view model would have no analytics interactor, because newInstance
    // alone does not set one.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SupplyListViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SupplyInteractor> supplyInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SupplyListViewModel_Factory(applicationProvider, supplyInteractorProvider, profileInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model straight from the three values without any providers. Unlike get(), it
   * does not set the analytics interactor.
   */
  public static SupplyListViewModel newInstance(Application application,
      SupplyInteractor supplyInteractor, ProfileInteractor profileInteractor) {
    return new SupplyListViewModel(application, supplyInteractor, profileInteractor);
  }
}
