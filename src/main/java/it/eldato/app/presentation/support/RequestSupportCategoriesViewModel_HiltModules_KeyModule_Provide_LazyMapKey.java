/*
 * Same class name text and typed field as the BindsModule key holder, here for KeyModule's provide
 * entry.
 */
package it.eldato.app.presentation.support;

public final class RequestSupportCategoriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.RequestSupportCategoriesViewModel";

  static RequestSupportCategoriesViewModel keepFieldType;

}
