/*
 * Stores the fully qualified RequestSupportViewModel class name used as the KeyModule lazy map
 * key. It also has a null static field of that class's type.
 */
package it.eldato.app.presentation.support.requestSupport;

public final class RequestSupportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.RequestSupportViewModel";

  static RequestSupportViewModel keepFieldType = null;
}
