/*
 * Holds SupportBookingDetailViewModel's fully qualified class name as the binds map key, plus a
 * static field typed to that class.
 */
package it.eldato.app.presentation.support.requestList.detail;

public final class SupportBookingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SupportBookingDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel";
}
