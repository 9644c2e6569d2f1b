/*
 * Dagger factory of a Boolean with no dependencies. get() boxes the value that provide() reads
 * from OnboardingViewModel_HiltModules.KeyModule.provide(), so both paths give the same answer.
 */
package it.eldato.app.presentation.onboarding;

import dagger.internal.Factory;

public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialized on first access, so INSTANCE is created lazily and exactly
   * once under JVM class-initialization locking.
   */
  private static final class InstanceHolder {
    static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
