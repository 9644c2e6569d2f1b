/*
 * Same class name text and typed field as the BindsModule key holder, here for KeyModule's provide
 * entry.
 */
package it.eldato.app.presentation.support;

public final class RequestSupportOptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.RequestSupportOptionsViewModel";

  static RequestSupportOptionsViewModel keepFieldType;

}
