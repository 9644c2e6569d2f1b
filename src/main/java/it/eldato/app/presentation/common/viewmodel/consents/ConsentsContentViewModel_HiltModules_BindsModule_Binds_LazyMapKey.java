/*
 * Pairs the binds entry's lazy class key, given as the view model's full class name, with a static
 * field that keeps that type referenced.
 */
package it.eldato.app.presentation.common.viewmodel.consents;

public final class ConsentsContentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConsentsContentViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.common.viewmodel.consents.ConsentsContentViewModel";
}
