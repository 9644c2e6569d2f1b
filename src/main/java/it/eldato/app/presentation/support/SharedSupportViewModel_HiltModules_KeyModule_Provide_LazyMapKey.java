/*
 * Same class name text and typed field as the BindsModule key holder, for KeyModule's entry.
 */
package it.eldato.app.presentation.support;

public final class SharedSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.SharedSupportViewModel";

  static SharedSupportViewModel keepFieldType;

}
