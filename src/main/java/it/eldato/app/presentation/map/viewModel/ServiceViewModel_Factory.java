/*
 * Builds ServiceViewModel instances for the Dagger graph. The constructor takes the Application
 * and a SavedStateHandle, and each is read from its provider on every get. The AnalyticsInteractor
 * is set afterwards through the base-class injector, so construction must finish before injection
 * can run. Every get call queries each of the three providers once.
 */
package it.eldato.app.presentation.map.viewModel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class ServiceViewModel_Factory implements Factory<ServiceViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Read on every get and never stored here, so each view model receives whatever handle this
   * provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private ServiceViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public ServiceViewModel get() {
    // By left-to-right argument evaluation, the Application is fetched before the
    // SavedStateHandle. Both are fetched before the view model exists.
    ServiceViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static ServiceViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new ServiceViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Only constructs the view model. The analytics interactor stays unset unless injected
   * afterwards.
   */
  public static ServiceViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new ServiceViewModel(application, savedStateHandle);
  }
}
