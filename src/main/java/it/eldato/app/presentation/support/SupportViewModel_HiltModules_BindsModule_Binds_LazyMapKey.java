/*
 * Pairs the view model's class name, as text, with a field of that type.
 */
package it.eldato.app.presentation.support;

public final class SupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.SupportViewModel";

  static SupportViewModel keepFieldType;

}
