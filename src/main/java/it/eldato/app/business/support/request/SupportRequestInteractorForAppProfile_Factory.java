/*
 * Builds SupportRequestInteractorForAppProfile instances for Dagger from providers of the support
 * request repository and the current profile repository. create stores both providers. get
 * resolves them, request repository first, and passes them to newInstance, which calls the
 * constructor.
 */
package it.eldato.app.business.support.request;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository;
import it.eldato.app.dataaccess.repository.support.SupportRequestRepository;

public final class SupportRequestInteractorForAppProfile_Factory implements Factory<SupportRequestInteractorForAppProfile> {
  private final Provider<SupportRequestRepository> supportRequestRepositoryProvider;

  private final Provider<CurrentProfileRepository> currentProfileRepositoryProvider;

  /**
   * Private, so instances of the factory come only from create.
   */
  private SupportRequestInteractorForAppProfile_Factory(
      Provider<SupportRequestRepository> supportRequestRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    this.supportRequestRepositoryProvider = supportRequestRepositoryProvider;
    this.currentProfileRepositoryProvider = currentProfileRepositoryProvider;
  }

  @Override
  public SupportRequestInteractorForAppProfile get() {
    // No interactor is cached here. Each call queries both providers again and returns a newly
    // constructed interactor.
    return newInstance(supportRequestRepositoryProvider.get(), currentProfileRepositoryProvider.get());
  }

  public static SupportRequestInteractorForAppProfile_Factory create(
      Provider<SupportRequestRepository> supportRequestRepositoryProvider,
      Provider<CurrentProfileRepository> currentProfileRepositoryProvider) {
    return new SupportRequestInteractorForAppProfile_Factory(supportRequestRepositoryProvider, currentProfileRepositoryProvider);
  }

  /**
   * Lets code with resolved repositories build the interactor without providers, using the same
   * argument order as get.
   */
  public static SupportRequestInteractorForAppProfile newInstance(
      SupportRequestRepository supportRequestRepository,
      CurrentProfileRepository currentProfileRepository) {
    return new SupportRequestInteractorForAppProfile(supportRequestRepository, currentProfileRepository);
  }
}
