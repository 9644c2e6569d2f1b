/*
 * Builds bank repositories on demand from a bank API provider. Each get() pulls the API once and
 * passes it to newInstance(), so every call returns a new repository.
 */
package it.eldato.app.data.repository.bank;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.BankApi;

public final class BankRepositoryImpl_Factory implements Factory<BankRepositoryImpl> {
  private final Provider<BankApi> bankApiProvider;

  private BankRepositoryImpl_Factory(Provider<BankApi> bankApiProvider) {
    this.bankApiProvider = bankApiProvider;
  }

  @Override
  public BankRepositoryImpl get() {
    return newInstance(bankApiProvider.get());
  }

  /**
   * Only entry point, since the constructor is private.
   */
  public static BankRepositoryImpl_Factory create(Provider<BankApi> bankApiProvider) {
    return new BankRepositoryImpl_Factory(bankApiProvider);
  }

  public static BankRepositoryImpl newInstance(BankApi bankApi) {
    return new BankRepositoryImpl(bankApi);
  }
}
