/*
 * Keeps RequestSupportOfficeViewModel's qualified name as the binds module's lazy map key, beside
 * a static field of that type.
 */
package it.eldato.app.presentation.support.requestSupport.office;

public final class RequestSupportOfficeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RequestSupportOfficeViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.office.RequestSupportOfficeViewModel";
}
