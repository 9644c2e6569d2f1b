/*
 * Pairs the key-set entry's lazy class key, given as the view model's full class name, with a
 * static field that keeps that type referenced.
 */
package it.eldato.app.presentation.businessContinuity;

public final class BusinessContinuityAlertViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BusinessContinuityAlertViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.businessContinuity.BusinessContinuityAlertViewModel";
}
