/*
 * Produces AccountInteractorImpl objects for Dagger from an AccountRepository provider. create
 * stores the provider. Each get call resolves a repository and forwards it to newInstance. Callers
 * that already have a repository can use newInstance directly.
 */
package it.eldato.app.business.account;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.account.AccountRepository;

public final class AccountInteractorImpl_Factory implements Factory<AccountInteractorImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private AccountInteractorImpl_Factory(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountInteractorImpl get() {
    // Every call builds a new interactor, and only the repository's own binding decides whether
    // the repository itself is shared.
    return newInstance(accountRepositoryProvider.get());
  }

  public static AccountInteractorImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountInteractorImpl_Factory(accountRepositoryProvider);
  }

  public static AccountInteractorImpl newInstance(AccountRepository accountRepository) {
    return new AccountInteractorImpl(accountRepository);
  }
}
