/*
 * Produces LabelTranscodingRepositoryImpl for Dagger from one LabelTranscodingApi provider. create
 * stores the provider, get resolves it on each call, and newInstance invokes the constructor.
 */
package it.eldato.app.data.repository.labelTranscoding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LabelTranscodingApi;

public final class LabelTranscodingRepositoryImpl_Factory implements Factory<LabelTranscodingRepositoryImpl> {
  private final Provider<LabelTranscodingApi> labelTranscodingApiProvider;

  /**
   * Private, so a factory is obtained only through create.
   */
  private LabelTranscodingRepositoryImpl_Factory(
      Provider<LabelTranscodingApi> labelTranscodingApiProvider) {
    this.labelTranscodingApiProvider = labelTranscodingApiProvider;
  }

  @Override
  public LabelTranscodingRepositoryImpl get() {
    // Builds a new repository on every call, using whatever API object the provider returns at
    // that moment.
    return newInstance(labelTranscodingApiProvider.get());
  }

  public static LabelTranscodingRepositoryImpl_Factory create(
      Provider<LabelTranscodingApi> labelTranscodingApiProvider) {
    return new LabelTranscodingRepositoryImpl_Factory(labelTranscodingApiProvider);
  }

  public static LabelTranscodingRepositoryImpl newInstance(LabelTranscodingApi labelTranscodingApi) {
    return new LabelTranscodingRepositoryImpl(labelTranscodingApi);
  }
}
