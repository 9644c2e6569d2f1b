/*
 * Builds DocumentsInteractorImpl for Dagger from a documents repository and a business-continuity
 * interactor, so this interactor depends on another business-layer object as well as a repository.
 * create stores the two providers, and get resolves them and calls newInstance.
 */
package it.eldato.app.business.documents;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.business.businessContinuity.BusinessContinuityInteractor;
import it.eldato.app.dataaccess.repository.documents.DocumentsRepository;

public final class DocumentsInteractorImpl_Factory implements Factory<DocumentsInteractorImpl> {
  private final Provider<DocumentsRepository> documentsRepositoryProvider;

  /**
   * Typed to the interactor interface rather than BusinessContinuityInteractorImpl, so whatever
   * Dagger binds to that interface is injected.
   */
  private final Provider<BusinessContinuityInteractor> bcInteractorProvider;

  private DocumentsInteractorImpl_Factory(
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<BusinessContinuityInteractor> bcInteractorProvider) {
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.bcInteractorProvider = bcInteractorProvider;
  }

  @Override
  public DocumentsInteractorImpl get() {
    // The documents repository is resolved before the continuity interactor, matching the
    // constructor's parameter order.
    return newInstance(documentsRepositoryProvider.get(), bcInteractorProvider.get());
  }

  public static DocumentsInteractorImpl_Factory create(
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<BusinessContinuityInteractor> bcInteractorProvider) {
    return new DocumentsInteractorImpl_Factory(documentsRepositoryProvider, bcInteractorProvider);
  }

  public static DocumentsInteractorImpl newInstance(DocumentsRepository documentsRepository,
      BusinessContinuityInteractor bcInteractor) {
    return new DocumentsInteractorImpl(documentsRepository, bcInteractor);
  }
}
