/*
 * Injects members into an existing DocumentsUploadViewModel. create wraps an analytics interactor
 * provider, and injectMembers reads that provider and passes the value to the base view model's
 * setter.
 */
package it.eldato.app.presentation.documents.upload;

import dagger.MembersInjector;
import dagger.internal.Provider;

import it.eldato.app.business.analytics.AnalyticsInteractor;
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector;

public final class DocumentsUploadViewModel_MembersInjector implements MembersInjector<DocumentsUploadViewModel> {
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private DocumentsUploadViewModel_MembersInjector(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public void injectMembers(DocumentsUploadViewModel instance) {
    // Asks the provider on every call, so injecting the same instance twice invokes the setter
    // twice with whatever the provider returns each time.
    HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(instance, analyticsInteractorProvider.get());
  }

  public static MembersInjector<DocumentsUploadViewModel> create(
      Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new DocumentsUploadViewModel_MembersInjector(analyticsInteractorProvider);}
}
