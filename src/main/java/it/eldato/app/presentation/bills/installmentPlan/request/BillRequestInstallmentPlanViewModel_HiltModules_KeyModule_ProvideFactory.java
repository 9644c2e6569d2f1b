/*
 * Supplies the key-set value by delegating to KeyModule.provide(), which always returns true.
 * create() hands out one shared instance instead of building a new factory each time.
 */
package it.eldato.app.presentation.bills.installmentPlan.request;

import dagger.internal.Factory;

public final class BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillRequestInstallmentPlanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class, and the JVM's
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillRequestInstallmentPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
