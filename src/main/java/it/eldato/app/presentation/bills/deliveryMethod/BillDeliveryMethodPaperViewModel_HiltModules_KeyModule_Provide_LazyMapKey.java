/*
 * Keeps the fully qualified paper view-model class name for the KeyModule lazy class key, plus a
 * static field of that type that is never assigned here.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

public final class BillDeliveryMethodPaperViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static BillDeliveryMethodPaperViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperViewModel";
}
