/*
 * Stores the full class name of the edit-address view model used as the BindsModule lazy key, plus
 * an unassigned static field of that view-model type.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

public final class BillDeliveryMethodPaperEditAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static BillDeliveryMethodPaperEditAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressViewModel";
}
