/*
 * Builds ServicesRepositoryImpl objects for Dagger from an AccountRepository and a ServicesApi.
 * create() keeps the two providers, and each get() reads both and passes them to newInstance(),
 * which constructs a new repository.
 */
package it.eldato.app.data.repository.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.ServicesApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;

public final class ServicesRepositoryImpl_Factory implements Factory<ServicesRepositoryImpl> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ServicesApi> servicesApiProvider;

  private ServicesRepositoryImpl_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ServicesApi> servicesApiProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.servicesApiProvider = servicesApiProvider;
  }

  /**
   * The account repository provider is read before the API provider, matching the constructor's
   * parameter order. If the first one throws, the second is never read.
   */
  @Override
  public ServicesRepositoryImpl get() {
    return newInstance(accountRepositoryProvider.get(), servicesApiProvider.get());
  }

  public static ServicesRepositoryImpl_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ServicesApi> servicesApiProvider) {
    return new ServicesRepositoryImpl_Factory(accountRepositoryProvider, servicesApiProvider);
  }

  public static ServicesRepositoryImpl newInstance(AccountRepository accountRepository,
      ServicesApi servicesApi) {
    return new ServicesRepositoryImpl(accountRepository, servicesApi);
  }
}
