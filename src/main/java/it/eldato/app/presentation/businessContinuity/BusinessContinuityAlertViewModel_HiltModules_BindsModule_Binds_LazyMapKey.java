/*
 * Pairs the binds entry's lazy class key, given as the view model's full class name, with a static
 * field that keeps that type referenced.
 */
package it.eldato.app.presentation.businessContinuity;

public final class BusinessContinuityAlertViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BusinessContinuityAlertViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.businessContinuity.BusinessContinuityAlertViewModel";
}
