/*
 * Supplies OfferInteractorImpl instances to Dagger from a stored Hera2GOfferRepository provider.
 * The factory is obtained only through create, and each get call takes a repository from that
 * provider and passes it to newInstance, which constructs the interactor.
 */
package it.eldato.app.business.offerh2g;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.offerh2g.Hera2GOfferRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OfferInteractorImpl_Factory implements Factory<OfferInteractorImpl> {
  // Despite its name, this field holds a provider of Hera2GOfferRepository.
  private final Provider<Hera2GOfferRepository> offerRepositoryProvider;

  private OfferInteractorImpl_Factory(Provider<Hera2GOfferRepository> offerRepositoryProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
  }

  @Override
  public OfferInteractorImpl get() {
    return newInstance(offerRepositoryProvider.get());
  }

  public static OfferInteractorImpl_Factory create(
      Provider<Hera2GOfferRepository> offerRepositoryProvider) {
    return new OfferInteractorImpl_Factory(offerRepositoryProvider);
  }

  public static OfferInteractorImpl newInstance(Hera2GOfferRepository offerRepository) {
    return new OfferInteractorImpl(offerRepository);
  }
}
