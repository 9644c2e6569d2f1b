/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. It shares one instance that
 * InstanceHolder creates on first use.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import dagger.internal.Factory;

public final class BillDeliveryMethodDigitalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillDeliveryMethodDigitalViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // InstanceHolder loads only when this is first called, so the shared instance is created then
    // and reused afterwards.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillDeliveryMethodDigitalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillDeliveryMethodDigitalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillDeliveryMethodDigitalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
