/*
 * Produces ConsentsRepositoryImpl for Dagger from a single CmsContentApi provider. create wraps
 * the provider, and get resolves it and passes the result to newInstance.
 */
package it.eldato.app.data.repository.dynamiccontent.consents;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.CmsContentApi;

public final class ConsentsRepositoryImpl_Factory implements Factory<ConsentsRepositoryImpl> {
  private final Provider<CmsContentApi> cmsContentApiProvider;

  private ConsentsRepositoryImpl_Factory(Provider<CmsContentApi> cmsContentApiProvider) {
    this.cmsContentApiProvider = cmsContentApiProvider;
  }

  @Override
  public ConsentsRepositoryImpl get() {
    // The provider is queried on each call, so every call builds a new repository instance.
    return newInstance(cmsContentApiProvider.get());
  }

  public static ConsentsRepositoryImpl_Factory create(
      Provider<CmsContentApi> cmsContentApiProvider) {
    return new ConsentsRepositoryImpl_Factory(cmsContentApiProvider);
  }

  public static ConsentsRepositoryImpl newInstance(CmsContentApi cmsContentApi) {
    return new ConsentsRepositoryImpl(cmsContentApi);
  }
}
