/*
 * Supplies the recharge interactor through Dagger's Factory interface, backed by one
 * RechargeRepository provider. create captures the provider, and get resolves it on every call
 * before delegating to newInstance.
 */
package it.eldato.app.business.service.postmvp;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.service.postmvp.RechargeRepository;

public final class HeraRechargeInteractorImpl_Factory implements Factory<HeraRechargeInteractorImpl> {
  private final Provider<RechargeRepository> rechargeRepositoryProvider;

  private HeraRechargeInteractorImpl_Factory(
      Provider<RechargeRepository> rechargeRepositoryProvider) {
    this.rechargeRepositoryProvider = rechargeRepositoryProvider;
  }

  @Override
  public HeraRechargeInteractorImpl get() {
    return newInstance(rechargeRepositoryProvider.get());
  }

  public static HeraRechargeInteractorImpl_Factory create(
      Provider<RechargeRepository> rechargeRepositoryProvider) {
    return new HeraRechargeInteractorImpl_Factory(rechargeRepositoryProvider);
  }

  /**
   * Static path that builds the interactor from a repository that has already been resolved,
   * without going through providers. get uses it too, so construction lives in one place.
   */
  public static HeraRechargeInteractorImpl newInstance(RechargeRepository rechargeRepository) {
    return new HeraRechargeInteractorImpl(rechargeRepository);
  }
}
