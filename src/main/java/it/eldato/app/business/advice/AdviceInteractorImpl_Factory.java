/*
 * Supplies AdviceInteractorImpl objects for Dagger, built around an AdviceRepository. create keeps
 * a repository provider. get resolves one repository from it and passes it to newInstance, which
 * calls the constructor. newInstance is also usable without a provider.
 */
package it.eldato.app.business.advice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.advice.AdviceRepository;

public final class AdviceInteractorImpl_Factory implements Factory<AdviceInteractorImpl> {
  private final Provider<AdviceRepository> adviceRepositoryProvider;

  private AdviceInteractorImpl_Factory(Provider<AdviceRepository> adviceRepositoryProvider) {
    this.adviceRepositoryProvider = adviceRepositoryProvider;
  }

  @Override
  public AdviceInteractorImpl get() {
    // A new interactor results from every call; repository sharing follows the provider's binding
    // scope.
    return newInstance(adviceRepositoryProvider.get());
  }

  public static AdviceInteractorImpl_Factory create(
      Provider<AdviceRepository> adviceRepositoryProvider) {
    return new AdviceInteractorImpl_Factory(adviceRepositoryProvider);
  }

  public static AdviceInteractorImpl newInstance(AdviceRepository adviceRepository) {
    return new AdviceInteractorImpl(adviceRepository);
  }
}
