/*
 * Supplies BankInteractorImpl objects. get asks the stored BankRepository provider for a
 * repository and passes it to newInstance, which invokes the constructor.
 */
package it.eldato.app.business.bank;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.bank.BankRepository;

public final class BankInteractorImpl_Factory implements Factory<BankInteractorImpl> {
  private final Provider<BankRepository> bankRepositoryProvider;

  private BankInteractorImpl_Factory(Provider<BankRepository> bankRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  /**
   * Returns a new interactor each time it is called.
   */
  @Override
  public BankInteractorImpl get() {
    return newInstance(bankRepositoryProvider.get());
  }

  public static BankInteractorImpl_Factory create(
      Provider<BankRepository> bankRepositoryProvider) {
    return new BankInteractorImpl_Factory(bankRepositoryProvider);
  }

  public static BankInteractorImpl newInstance(BankRepository bankRepository) {
    return new BankInteractorImpl(bankRepository);
  }
}
