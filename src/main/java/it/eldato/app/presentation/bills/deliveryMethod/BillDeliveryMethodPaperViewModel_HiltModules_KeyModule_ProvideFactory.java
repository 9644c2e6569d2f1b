/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. It uses one shared instance that
 * InstanceHolder creates lazily.
 */
package it.eldato.app.presentation.bills.deliveryMethod;

import dagger.internal.Factory;

public final class BillDeliveryMethodPaperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillDeliveryMethodPaperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads on the first call here, creating the shared instance once. It is reused
    // after that.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillDeliveryMethodPaperViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillDeliveryMethodPaperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillDeliveryMethodPaperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
