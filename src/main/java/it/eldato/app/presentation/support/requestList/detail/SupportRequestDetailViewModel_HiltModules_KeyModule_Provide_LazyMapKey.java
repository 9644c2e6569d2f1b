/*
 * Stores the fully qualified SupportRequestDetailViewModel class name as a string key for the
 * KeyModule lazy map entry. It also has a static field of that class's type, set to null.
 */
package it.eldato.app.presentation.support.requestList.detail;

public final class SupportRequestDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel";

  static SupportRequestDetailViewModel keepFieldType = null;
}
