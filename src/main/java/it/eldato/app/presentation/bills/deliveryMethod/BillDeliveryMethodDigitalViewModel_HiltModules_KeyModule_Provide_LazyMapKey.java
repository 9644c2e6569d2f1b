/*
 * Keeps the fully qualified view-model class name for the KeyModule lazy class key, along with a
 * static field of the view-model type that is never assigned here.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

public final class BillDeliveryMethodDigitalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static BillDeliveryMethodDigitalViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel";
}
