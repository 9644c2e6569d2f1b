/*
 * Supplies SupportRequestInteractorForSupportProfile objects to Dagger, combining a support
 * request repository and a support utils repository taken from providers. The providers are fixed
 * when create runs. get resolves both on each call and hands construction to newInstance.
 */
package it.eldato.app.business.support.request;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.support.SupportRequestRepository;
import it.eldato.app.dataaccess.repository.support.SupportUtilsRepository;

public final class SupportRequestInteractorForSupportProfile_Factory implements Factory<SupportRequestInteractorForSupportProfile> {
  /**
   * The provider fields are final and set once in the constructor, so a given factory always
   * resolves from the same two sources.
   */
  private final Provider<SupportRequestRepository> supportRequestRepositoryProvider;

  private final Provider<SupportUtilsRepository> supportUtilsRepositoryProvider;

  private SupportRequestInteractorForSupportProfile_Factory(
      Provider<SupportRequestRepository> supportRequestRepositoryProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider) {
    this.supportRequestRepositoryProvider = supportRequestRepositoryProvider;
    this.supportUtilsRepositoryProvider = supportUtilsRepositoryProvider;
  }

  @Override
  public SupportRequestInteractorForSupportProfile get() {
    // Returns a new interactor per call, built from whatever the two providers yield at that
    // moment.
    return newInstance(supportRequestRepositoryProvider.get(), supportUtilsRepositoryProvider.get());
  }

  public static SupportRequestInteractorForSupportProfile_Factory create(
      Provider<SupportRequestRepository> supportRequestRepositoryProvider,
      Provider<SupportUtilsRepository> supportUtilsRepositoryProvider) {
    return new SupportRequestInteractorForSupportProfile_Factory(supportRequestRepositoryProvider, supportUtilsRepositoryProvider);
  }

  /**
   * Constructs the interactor from already-resolved repositories, request repository first.
   */
  public static SupportRequestInteractorForSupportProfile newInstance(
      SupportRequestRepository supportRequestRepository,
      SupportUtilsRepository supportUtilsRepository) {
    return new SupportRequestInteractorForSupportProfile(supportRequestRepository, supportUtilsRepository);
  }
}
