/*
 * Supplies OnboardingInteractorImpl instances to Dagger from a stored OnboardingRepository
 * provider. The factory is obtained only through create, and each get call takes a repository from
 * the provider and hands it to newInstance, which runs the interactor's constructor.
 */
package it.eldato.app.business.onboarding;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.onboarding.OnboardingRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingInteractorImpl_Factory implements Factory<OnboardingInteractorImpl> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private OnboardingInteractorImpl_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public OnboardingInteractorImpl get() {
    // The repository is taken here rather than in the constructor, so the provider is consulted
    // once per get call.
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static OnboardingInteractorImpl_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new OnboardingInteractorImpl_Factory(onboardingRepositoryProvider);
  }

  public static OnboardingInteractorImpl newInstance(
      OnboardingRepository onboardingRepository) {
    return new OnboardingInteractorImpl(onboardingRepository);
  }
}
