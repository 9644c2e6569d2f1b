/*
 * Creates DocumentsUploadInteractorImpl for Dagger from one upload repository provider: create
 * wraps the provider, get resolves it on each call, and newInstance constructs the interactor.
 */
package it.eldato.app.business.documents;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.documents.DocumentsUploadRepository;

public final class DocumentsUploadInteractorImpl_Factory implements Factory<DocumentsUploadInteractorImpl> {
  private final Provider<DocumentsUploadRepository> documentsUploadRepositoryProvider;

  private DocumentsUploadInteractorImpl_Factory(
      Provider<DocumentsUploadRepository> documentsUploadRepositoryProvider) {
    this.documentsUploadRepositoryProvider = documentsUploadRepositoryProvider;
  }

  @Override
  public DocumentsUploadInteractorImpl get() {
    // Resolution happens on each get, so the factory holds no interactor between calls.
    return newInstance(documentsUploadRepositoryProvider.get());
  }

  public static DocumentsUploadInteractorImpl_Factory create(
      Provider<DocumentsUploadRepository> documentsUploadRepositoryProvider) {
    return new DocumentsUploadInteractorImpl_Factory(documentsUploadRepositoryProvider);
  }

  /**
   * Direct construction path for callers already holding the upload repository.
   */
  public static DocumentsUploadInteractorImpl newInstance(
      DocumentsUploadRepository documentsUploadRepository) {
    return new DocumentsUploadInteractorImpl(documentsUploadRepository);
  }
}
