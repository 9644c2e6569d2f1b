/*
 * Builds SharedCalendarViewModel instances for Dagger from two providers: the Application goes to
 * the constructor, and the AnalyticsInteractor is set afterwards through the base view model's
 * members injector. The providers are held from create and are read again on each get.
 */
package it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class SharedCalendarViewModel_Factory implements Factory<SharedCalendarViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private SharedCalendarViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public SharedCalendarViewModel get() {
    // Each call constructs a new view model and pulls a fresh value from the application provider,
    // so this factory does no caching of its own.
    SharedCalendarViewModel instance = newInstance(applicationProvider.get());
    // Injection of members has to follow construction, because it needs the finished instance; any
    // code that builds the view model through newInstance alone gets no analytics interactor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static SharedCalendarViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new SharedCalendarViewModel_Factory(applicationProvider, analyticsInteractorProvider);
  }

  /**
   * Runs only the constructor step and performs no member injection.
   */
  public static SharedCalendarViewModel newInstance(Application application) {
    return new SharedCalendarViewModel(application);
  }
}
