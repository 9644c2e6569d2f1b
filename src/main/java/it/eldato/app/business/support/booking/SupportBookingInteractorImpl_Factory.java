/*
 * Creates SupportBookingInteractorImpl objects for Dagger from a single booking repository
 * provider passed to create.
 */
package it.eldato.app.business.support.booking;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.support.SupportBookingRepository;

public final class SupportBookingInteractorImpl_Factory implements Factory<SupportBookingInteractorImpl> {
  private final Provider<SupportBookingRepository> supportBookingRepositoryProvider;

  /**
   * Reachable only through create, which keeps the provider for later get calls.
   */
  private SupportBookingInteractorImpl_Factory(
      Provider<SupportBookingRepository> supportBookingRepositoryProvider) {
    this.supportBookingRepositoryProvider = supportBookingRepositoryProvider;
  }

  @Override
  public SupportBookingInteractorImpl get() {
    // Resolves the repository again on each call and returns a fresh interactor built through
    // newInstance.
    return newInstance(supportBookingRepositoryProvider.get());
  }

  public static SupportBookingInteractorImpl_Factory create(
      Provider<SupportBookingRepository> supportBookingRepositoryProvider) {
    return new SupportBookingInteractorImpl_Factory(supportBookingRepositoryProvider);
  }

  /**
   * Builds the interactor directly from a resolved repository, with no provider.
   */
  public static SupportBookingInteractorImpl newInstance(
      SupportBookingRepository supportBookingRepository) {
    return new SupportBookingInteractorImpl(supportBookingRepository);
  }
}
