/*
 * Creates SupplyMetersInteractorImpl objects for Dagger from a meters repository and a supply
 * repository. create stores both providers, and get resolves them on each call and forwards them
 * to newInstance. newInstance runs the constructor with meters first and supply second.
 */
package it.eldato.app.business.supplies;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.supply.SupplyMetersRepository;
import it.eldato.app.dataaccess.repository.supply.SupplyRepository;

public final class SupplyMetersInteractorImpl_Factory implements Factory<SupplyMetersInteractorImpl> {
  private final Provider<SupplyMetersRepository> supplyMetersRepositoryProvider;

  private final Provider<SupplyRepository> supplyRepositoryProvider;

  private SupplyMetersInteractorImpl_Factory(
      Provider<SupplyMetersRepository> supplyMetersRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider) {
    this.supplyMetersRepositoryProvider = supplyMetersRepositoryProvider;
    this.supplyRepositoryProvider = supplyRepositoryProvider;
  }

  @Override
  public SupplyMetersInteractorImpl get() {
    // A new interactor is built on every call. The meters repository is drawn before the supply
    // repository because Java evaluates arguments left to right.
    return newInstance(supplyMetersRepositoryProvider.get(), supplyRepositoryProvider.get());
  }

  public static SupplyMetersInteractorImpl_Factory create(
      Provider<SupplyMetersRepository> supplyMetersRepositoryProvider,
      Provider<SupplyRepository> supplyRepositoryProvider) {
    return new SupplyMetersInteractorImpl_Factory(supplyMetersRepositoryProvider, supplyRepositoryProvider);
  }

  public static SupplyMetersInteractorImpl newInstance(
      SupplyMetersRepository supplyMetersRepository, SupplyRepository supplyRepository) {
    return new SupplyMetersInteractorImpl(supplyMetersRepository, supplyRepository);
  }
}
