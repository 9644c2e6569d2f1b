/*
 * Pairs the view model's fully qualified class name, used as the key module's lazy map key, with a
 * static field of that type.
 */
package it.eldato.app.presentation.support.requestSupport.makeReport;

public final class RequestSupportMakeReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RequestSupportMakeReportViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestSupport.makeReport.RequestSupportMakeReportViewModel";
}
