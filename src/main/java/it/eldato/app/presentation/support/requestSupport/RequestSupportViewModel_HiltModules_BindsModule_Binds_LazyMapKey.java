/*
 * Stores the fully qualified RequestSupportViewModel class name used as the BindsModule lazy map
 * key. It also has a static field of that class's type, set to null.
 */
package it.eldato.app.presentation.support.requestSupport;

public final class RequestSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.RequestSupportViewModel";

  static RequestSupportViewModel keepFieldType = null;
}
