/*
 * Supplies LoyaltyStatusRepositoryImpl to Dagger from providers of a LoyaltyApi, a
 * CurrentProfileRepository and an AccountRepository. create stores the providers. get resolves
 * them in that order on every call and forwards them to newInstance, which invokes the
 * constructor.
 */
package it.eldato.app.data.repository.loyalty;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.source.remote.api.LoyaltyApi;
import it.eldato.app.dataaccess.repository.account.AccountRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class LoyaltyStatusRepositoryImpl_Factory implements Factory<LoyaltyStatusRepositoryImpl> {
  private final Provider<LoyaltyApi> loyaltyApiProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Private constructor, so factories come only from create.
   */
  private LoyaltyStatusRepositoryImpl_Factory(Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public LoyaltyStatusRepositoryImpl get() {
    // Each call builds a new repository, resolving the three dependencies fresh from their
    // providers. Any sharing between instances depends on how those providers are scoped.
    return newInstance(loyaltyApiProvider.get(), currentProfileRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static LoyaltyStatusRepositoryImpl_Factory create(
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new LoyaltyStatusRepositoryImpl_Factory(loyaltyApiProvider, currentProfileRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * Static path that takes dependencies already resolved, so an instance can be built without any
   * provider.
   */
  public static LoyaltyStatusRepositoryImpl newInstance(LoyaltyApi loyaltyApi,
      CurrentProfileRepository currentProfileRepository, AccountRepository accountRepository) {
    return new LoyaltyStatusRepositoryImpl(loyaltyApi, currentProfileRepository, accountRepository);
  }
}
