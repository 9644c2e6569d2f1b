/*
 * Supplies the KeyModule's boolean entry as a Dagger Factory. Both get and the static provide
 * delegate to KeyModule.provide, so every call yields true.
 */
package it.eldato.app.presentation.bills.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BillDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance held by a nested holder class, which is created on first use;
    // sharing works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
