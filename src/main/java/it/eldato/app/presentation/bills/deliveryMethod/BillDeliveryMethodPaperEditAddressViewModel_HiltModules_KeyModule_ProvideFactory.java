/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean. create() hands back one shared
 * instance that InstanceHolder builds lazily.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import dagger.internal.Factory;

public final class BillDeliveryMethodPaperEditAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillDeliveryMethodPaperEditAddressViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The shared instance is built when InstanceHolder is first loaded, which happens on the first
    // call here. Later calls return the same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillDeliveryMethodPaperEditAddressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillDeliveryMethodPaperEditAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillDeliveryMethodPaperEditAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
