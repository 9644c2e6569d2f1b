/*
 * Supplies the KeyModule's boolean entry as a Dagger Factory for BillElectronicInvoiceViewModel.
 * Both get and the static provide forward to KeyModule.provide, so every call returns true.
 */
package it.eldato.app.presentation.bills.electronicInvoice;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillElectronicInvoiceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillElectronicInvoiceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance kept in a nested holder class and created on first use; this
    // works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillElectronicInvoiceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillElectronicInvoiceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillElectronicInvoiceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
