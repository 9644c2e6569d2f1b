/*
 * Supplies LoyaltyInteractorImpl instances to Dagger from two stored providers, one for
 * LoyaltyRepository and one for LoyaltyStatusRepository. The factory is built only through create,
 * and each get call draws one value from each provider and passes both to newInstance, which runs
 * the two-argument constructor.
 */
package it.eldato.app.business.loyalty;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.loyalty.LoyaltyRepository;
import it.eldato.app.dataaccess.repository.loyalty.LoyaltyStatusRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoyaltyInteractorImpl_Factory implements Factory<LoyaltyInteractorImpl> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider;

  private LoyaltyInteractorImpl_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.loyaltyStatusRepositoryProvider = loyaltyStatusRepositoryProvider;
  }

  @Override
  public LoyaltyInteractorImpl get() {
    // Java evaluates arguments left to right, so the LoyaltyRepository provider is queried before
    // the status provider on every call.
    return newInstance(loyaltyRepositoryProvider.get(), loyaltyStatusRepositoryProvider.get());
  }

  public static LoyaltyInteractorImpl_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider,
      Provider<LoyaltyStatusRepository> loyaltyStatusRepositoryProvider) {
    return new LoyaltyInteractorImpl_Factory(loyaltyRepositoryProvider, loyaltyStatusRepositoryProvider);
  }

  // The parameter order must match the LoyaltyInteractorImpl constructor, since both arguments are
  // forwarded unchanged in the same positions.
  public static LoyaltyInteractorImpl newInstance(LoyaltyRepository loyaltyRepository,
      LoyaltyStatusRepository loyaltyStatusRepository) {
    return new LoyaltyInteractorImpl(loyaltyRepository, loyaltyStatusRepository);
  }
}
