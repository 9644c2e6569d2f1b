/*
 * Creates EstimationDetailViewModel objects on request for the Dagger graph. get() fetches the
 * application, saved state handle, profile interactor and documents interactor, and constructs the
 * view model through newInstance. It then passes the analytics interactor to the base view model's
 * setter injector before returning. Construction must precede that setter call because it needs an
 * instance, so the analytics dependency is never a constructor argument.
 */
package it.eldato.app.presentation.documents.activation.estimations.detail;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.documents.DocumentsInteractor;
import it.eldato.app.business.profile.ProfileInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class EstimationDetailViewModel_Factory implements Factory<EstimationDetailViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Every get() call fetches again from each provider; whether view models share dependency
   * objects depends on those providers, not on this factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<DocumentsInteractor> documentsInteractorProvider;

  /**
   * Not passed to the constructor; only the setter injection step in get() uses it.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * Private, so the only way in is create().
   */
  private EstimationDetailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public EstimationDetailViewModel get() {
    // Providers are read in the constructor's parameter order, one fetch each per call.
    EstimationDetailViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), profileInteractorProvider.get(), documentsInteractorProvider.get());
    // Omitting this leaves the base view model's analytics interactor unset, since the constructor
    // never receives it.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  /**
   * Returns a new factory on each call, with no caching.
   */
  public static EstimationDetailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<DocumentsInteractor> documentsInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new EstimationDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, profileInteractorProvider, documentsInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Builds the object only. Callers using it directly must still inject the analytics interactor,
   * for instance through the members injector.
   */
  public static EstimationDetailViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, ProfileInteractor profileInteractor,
      DocumentsInteractor documentsInteractor) {
    return new EstimationDetailViewModel(application, savedStateHandle, profileInteractor, documentsInteractor);
  }
}
