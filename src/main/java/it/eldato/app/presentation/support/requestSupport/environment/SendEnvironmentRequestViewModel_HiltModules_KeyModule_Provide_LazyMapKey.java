/*
 * Stores the fully qualified SendEnvironmentRequestViewModel class name used as the KeyModule lazy
 * map key. It also has a null static field of that class's type.
 */
package it.eldato.app.presentation.support.requestSupport.environment;

public final class SendEnvironmentRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.environment.SendEnvironmentRequestViewModel";

  static SendEnvironmentRequestViewModel keepFieldType = null;
}
