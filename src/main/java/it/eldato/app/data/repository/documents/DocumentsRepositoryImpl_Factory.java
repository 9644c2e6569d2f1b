/*
 * Supplies DocumentsRepositoryImpl to Dagger from four providers: a Context, a DocumentsApi, a
 * CurrentProfileRepository and an InternalSessionRepository. create stores the providers without
 * resolving them. Each get call resolves all four and passes them to newInstance, which calls the
 * constructor. newInstance can also be called directly with objects that are already resolved,
 * skipping the providers.
 */
package it.eldato.app.data.repository.documents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepository;
import it.eldato.app.data.source.remote.api.DocumentsApi;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class DocumentsRepositoryImpl_Factory implements Factory<DocumentsRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<DocumentsApi> documentsApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  /**
   * Private, so instances of this factory come only from create.
   */
  private DocumentsRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<DocumentsApi> documentsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.documentsApiProvider = documentsApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public DocumentsRepositoryImpl get() {
    // The arguments follow newInstance's parameter order. The four providers are resolved in that
    // order, and a new repository is built on each call.
    return newInstance(appContextProvider.get(), documentsApiProvider.get(), currentProfileRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static DocumentsRepositoryImpl_Factory create(
      Provider<Context> appContextProvider, Provider<DocumentsApi> documentsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<InternalSessionRepository> sessionRepositoryProvider) {
    return new DocumentsRepositoryImpl_Factory(appContextProvider, documentsApiProvider, currentProfileRepositoryProvider, sessionRepositoryProvider);
  }

  /**
   * Static, so the constructor can be called with already-resolved objects, without a factory or
   * any providers.
   */
  public static DocumentsRepositoryImpl newInstance(Context appContext, DocumentsApi documentsApi,
      CurrentProfileRepository currentProfileRepository,
      InternalSessionRepository sessionRepository) {
    return new DocumentsRepositoryImpl(appContext, documentsApi, currentProfileRepository, sessionRepository);
  }
}
