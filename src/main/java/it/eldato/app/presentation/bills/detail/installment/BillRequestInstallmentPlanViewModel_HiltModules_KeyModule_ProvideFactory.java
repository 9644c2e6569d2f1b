/*
 * Supplies the key-set entry for the installment plan view model by delegating to
 * KeyModule.provide(), so get() always yields true.
 */
package it.eldato.app.presentation.bills.detail.installment;

import dagger.internal.Factory;

public final class BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance is enough. The holder class is initialized,
    // and the instance created, only when create() is first called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillRequestInstallmentPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
