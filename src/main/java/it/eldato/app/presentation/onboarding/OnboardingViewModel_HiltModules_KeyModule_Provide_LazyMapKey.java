/*
 * Keeps the key-set entry's class name as a string, plus a field of type OnboardingViewModel that
 * keeps that type referenced.
 */
package it.eldato.app.presentation.onboarding;

public final class OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.onboarding.OnboardingViewModel";

  static OnboardingViewModel keepFieldType;
}
