/*
 * Supplies ConsentsInteractorImpl instances to Dagger by keeping a ConsentsRepository provider and
 * turning its output into a constructor call. Callers obtain the factory through create, and each
 * later get call pulls a repository from the provider and passes it to newInstance, which builds a
 * new interactor.
 */
package it.eldato.app.business.dynamiccontent.consents;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.dynamiccontent.consents.ConsentsRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentsInteractorImpl_Factory implements Factory<ConsentsInteractorImpl> {
  private final Provider<ConsentsRepository> consentsRepositoryProvider;

  private ConsentsInteractorImpl_Factory(Provider<ConsentsRepository> consentsRepositoryProvider) {
    this.consentsRepositoryProvider = consentsRepositoryProvider;
  }

  @Override
  public ConsentsInteractorImpl get() {
    // The repository is fetched here rather than in the constructor, so the provider is asked once
    // for every get call.
    return newInstance(consentsRepositoryProvider.get());
  }

  public static ConsentsInteractorImpl_Factory create(
      Provider<ConsentsRepository> consentsRepositoryProvider) {
    return new ConsentsInteractorImpl_Factory(consentsRepositoryProvider);
  }

  public static ConsentsInteractorImpl newInstance(ConsentsRepository consentsRepository) {
    return new ConsentsInteractorImpl(consentsRepository);
  }
}
