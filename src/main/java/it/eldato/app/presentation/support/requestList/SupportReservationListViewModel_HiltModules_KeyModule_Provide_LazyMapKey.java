/*
 * Holds SupportReservationListViewModel's fully qualified class name as the key-set map key, plus
 * a static field typed to that class.
 */
package it.eldato.app.presentation.support.requestList;

public final class SupportReservationListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupportReservationListViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestList.SupportReservationListViewModel";
}
