/*
 * Supplies FastCheckupInteractorImpl instances to Dagger from a stored PartnerContentRepository
 * provider, whose type lives in the partnersession repository package. The factory is obtained
 * only through create, and each get call takes a repository from the provider and passes it to
 * newInstance.
 */
package it.eldato.app.business.partnercontents;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.partnersession.PartnerContentRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FastCheckupInteractorImpl_Factory implements Factory<FastCheckupInteractorImpl> {
  private final Provider<PartnerContentRepository> partnerContentRepositoryProvider;

  private FastCheckupInteractorImpl_Factory(
      Provider<PartnerContentRepository> partnerContentRepositoryProvider) {
    this.partnerContentRepositoryProvider = partnerContentRepositoryProvider;
  }

  @Override
  public FastCheckupInteractorImpl get() {
    return newInstance(partnerContentRepositoryProvider.get());
  }

  public static FastCheckupInteractorImpl_Factory create(
      Provider<PartnerContentRepository> partnerContentRepositoryProvider) {
    return new FastCheckupInteractorImpl_Factory(partnerContentRepositoryProvider);
  }

  // Static, so the interactor can be built from an existing PartnerContentRepository without a
  // factory or provider.
  public static FastCheckupInteractorImpl newInstance(
      PartnerContentRepository partnerContentRepository) {
    return new FastCheckupInteractorImpl(partnerContentRepository);
  }
}
