/*
 * Creates DocumentsArchiveViewModel instances for Dagger. get() takes an Application and a
 * SavedStateHandle from their providers and constructs the view model through newInstance. It then
 * sets the analytics interactor through the base view model's injector before returning. Each
 * get() call queries every provider again, so how instances share dependencies rests on the
 * providers' scoping.
 */
package it.eldato.app.presentation.documents.main;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DocumentsArchiveViewModel_Factory implements Factory<DocumentsArchiveViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DocumentsArchiveViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public DocumentsArchiveViewModel get() {
    DocumentsArchiveViewModel instance = newInstance(applicationProvider.get(), savedStateHandleProvider.get());
    // This runs once the constructor has finished, so the analytics interactor cannot be used
    // during construction.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
    return instance;
  }

  public static DocumentsArchiveViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DocumentsArchiveViewModel_Factory(applicationProvider, savedStateHandleProvider, analyticsInteractorProvider);
  }

  /**
   * Only invokes the constructor, with no member injection. An instance made this way alone has no
   * analytics interactor set.
   */
  public static DocumentsArchiveViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle) {
    return new DocumentsArchiveViewModel(application, savedStateHandle);
  }
}
