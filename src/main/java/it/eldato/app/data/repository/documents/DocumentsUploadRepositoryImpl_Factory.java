/*
 * Supplies DocumentsUploadRepositoryImpl to Dagger from three providers: a Context, a DocumentsApi
 * and a CurrentProfileRepository. create only stores the providers. get resolves them in that
 * order on each call and forwards them to newInstance, which invokes the constructor.
 */
package it.eldato.app.data.repository.documents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.DocumentsApi;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class DocumentsUploadRepositoryImpl_Factory implements Factory<DocumentsUploadRepositoryImpl> {
  private final Provider<Context> appContextProvider;

  private final Provider<DocumentsApi> documentsApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  /**
   * Private constructor, so create is the only way to obtain a factory.
   */
  private DocumentsUploadRepositoryImpl_Factory(Provider<Context> appContextProvider,
      Provider<DocumentsApi> documentsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.documentsApiProvider = documentsApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
  }

  @Override
  public DocumentsUploadRepositoryImpl get() {
    // Nothing is cached here, so each call yields a fresh repository. Any sharing of the resolved
    // dependencies comes from how their providers are scoped.
    return newInstance(appContextProvider.get(), documentsApiProvider.get(), currentProfileRepositoryProvider.get());
  }

  public static DocumentsUploadRepositoryImpl_Factory create(
      Provider<Context> appContextProvider, Provider<DocumentsApi> documentsApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    return new DocumentsUploadRepositoryImpl_Factory(appContextProvider, documentsApiProvider, currentProfileRepositoryProvider);
  }

  /**
   * Static and takes the dependencies already resolved, so it can build an instance without any
   * provider.
   */
  public static DocumentsUploadRepositoryImpl newInstance(Context appContext,
      DocumentsApi documentsApi, CurrentProfileRepository currentProfileRepository) {
    return new DocumentsUploadRepositoryImpl(appContext, documentsApi, currentProfileRepository);
  }
}
