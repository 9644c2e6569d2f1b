/*
 * Builds a FastCheckupViewModel on request. get() pulls an Application, a SavedStateHandle and a
 * FastCheckupInteractor from their providers and passes them to the constructor through
 * newInstance. It then sets the AnalyticsInteractor on the new object through
 * HeraBaseViewModel_MembersInjector. The four providers are fixed once by create() and shared by
 * every later get() call. Each call still yields a fresh view model and asks every provider for
 * its value again.
 */
package it.eldato.app.presentation.supplies.fastCheckup;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.partnercontents.FastCheckupInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class FastCheckupViewModel_Factory implements Factory<FastCheckupViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FastCheckupInteractor> fastCheckupInteractorProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private FastCheckupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FastCheckupInteractor> fastCheckupInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fastCheckupInteractorProvider = fastCheckupInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public FastCheckupViewModel get() {
    // Construction has to come first. The analytics interactor is set by a method on the finished
    // object, and the constructor never receives it.
    FastCheckupViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), fastCheckupInteractorProvider.get());
    // Without this step the view model would have no analytics interactor, because newInstance
    // alone does not set one.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static FastCheckupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FastCheckupInteractor> fastCheckupInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new FastCheckupViewModel_Factory(applicationProvider, savedStateHandleProvider, fastCheckupInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the view model straight from the three values without any providers. Unlike get(), it
   * does not set the analytics interactor.
   */
  public static FastCheckupViewModel newInstance(Application application, SavedStateHandle savedStateHandle,
      FastCheckupInteractor fastCheckupInteractor) {
    return new FastCheckupViewModel(application, savedStateHandle, fastCheckupInteractor);
  }
}
