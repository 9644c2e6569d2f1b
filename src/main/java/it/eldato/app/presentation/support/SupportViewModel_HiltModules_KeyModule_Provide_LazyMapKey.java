/*
 * Same name text and typed field as the BindsModule key holder, for KeyModule.
 */
package it.eldato.app.presentation.support;

public final class SupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.SupportViewModel";

  static SupportViewModel keepFieldType;

}
