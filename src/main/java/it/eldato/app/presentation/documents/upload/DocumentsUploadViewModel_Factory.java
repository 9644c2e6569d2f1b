/*
 * Builds DocumentsUploadViewModel instances for Dagger. create stores four providers, and each get
 * call asks them for values. It then constructs the view model through newInstance with the
 * application, saved state handle and upload interactor. Last, it sets the analytics interactor
 * through the base view model's members injector. The analytics interactor is not a constructor
 * argument, so a view model made by calling newInstance directly lacks it until a caller injects
 * it separately.
 */
package it.eldato.app.presentation.documents.upload;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.business.documents.DocumentsUploadInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DocumentsUploadViewModel_Factory implements Factory<DocumentsUploadViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DocumentsUploadInteractor> documentsUploadInteractorProvider;

  /**
   * Read only in get, after construction, because analytics reaches the view model as an injected
   * member rather than as a constructor parameter.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DocumentsUploadViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DocumentsUploadInteractor> documentsUploadInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.documentsUploadInteractorProvider = documentsUploadInteractorProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public DocumentsUploadViewModel get() {
    DocumentsUploadViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get(), documentsUploadInteractorProvider.get());
    // Must follow newInstance because the setter needs an existing instance; the view model
    // receives its analytics interactor here, not through its constructor.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static DocumentsUploadViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DocumentsUploadInteractor> documentsUploadInteractorProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DocumentsUploadViewModel_Factory(applicationProvider, savedStateHandleProvider, documentsUploadInteractorProvider, analyticsInteractorProvider);
  }

  /**
   * Takes only the three constructor arguments and performs no member injection.
   */
  public static DocumentsUploadViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle,
      DocumentsUploadInteractor documentsUploadInteractor) {
    return new DocumentsUploadViewModel(application, savedStateHandle, documentsUploadInteractor);
  }
}
