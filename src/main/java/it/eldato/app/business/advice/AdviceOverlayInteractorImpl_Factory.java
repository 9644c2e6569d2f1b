/*
 * Makes AdviceOverlayInteractorImpl objects for Dagger from an AdviceOverlayRepository provider.
 * The provider passed to create is held in a final field. Each get call turns it into one
 * repository and passes that repository to newInstance, the single place where the constructor is
 * invoked.
 */
package it.eldato.app.business.advice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.advice.AdviceOverlayRepository;

public final class AdviceOverlayInteractorImpl_Factory implements Factory<AdviceOverlayInteractorImpl> {
  private final Provider<AdviceOverlayRepository> adviceOverlayRepositoryProvider;

  private AdviceOverlayInteractorImpl_Factory(
      Provider<AdviceOverlayRepository> adviceOverlayRepositoryProvider) {
    this.adviceOverlayRepositoryProvider = adviceOverlayRepositoryProvider;
  }

  @Override
  public AdviceOverlayInteractorImpl get() {
    // This resolves the repository afresh on each call and wraps it in a brand-new interactor
    // object.
    return newInstance(adviceOverlayRepositoryProvider.get());
  }

  public static AdviceOverlayInteractorImpl_Factory create(
      Provider<AdviceOverlayRepository> adviceOverlayRepositoryProvider) {
    return new AdviceOverlayInteractorImpl_Factory(adviceOverlayRepositoryProvider);
  }

  public static AdviceOverlayInteractorImpl newInstance(
      AdviceOverlayRepository adviceOverlayRepository) {
    return new AdviceOverlayInteractorImpl(adviceOverlayRepository);
  }
}
