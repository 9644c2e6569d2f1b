/*
 * Builds BillsGroupingInteractorImpl instances for Dagger from a grouping repository and a
 * current-profile repository. Because the constructor is private, the static create method is the
 * only way to obtain the factory. get then resolves both providers and delegates to newInstance,
 * which callers already holding the dependencies can also call directly.
 */
package it.eldato.app.business.bills.grouping;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.bills.grouping.BillsGroupingRepository;
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;

public final class BillsGroupingInteractorImpl_Factory implements Factory<BillsGroupingInteractorImpl> {
  /**
   * Holds a provider rather than a resolved value, so each get call asks the provider again.
   */
  private final Provider<BillsGroupingRepository> billsGroupingRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  private BillsGroupingInteractorImpl_Factory(
      Provider<BillsGroupingRepository> billsGroupingRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    this.billsGroupingRepositoryProvider = billsGroupingRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
  }

  @Override
  public BillsGroupingInteractorImpl get() {
    // Arguments go in constructor order: the grouping repository first, then the profile
    // repository.
    return newInstance(billsGroupingRepositoryProvider.get(), currentProfileRepositoryProvider.get());
  }

  public static BillsGroupingInteractorImpl_Factory create(
      Provider<BillsGroupingRepository> billsGroupingRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    return new BillsGroupingInteractorImpl_Factory(billsGroupingRepositoryProvider, currentProfileRepositoryProvider);
  }

  public static BillsGroupingInteractorImpl newInstance(
      BillsGroupingRepository billsGroupingRepository,
      CurrentProfileRepository currentProfileRepository) {
    return new BillsGroupingInteractorImpl(billsGroupingRepository, currentProfileRepository);
  }
}
