/*
 * Exposes KeyModule's key-set entry as a Dagger factory; each get call returns the boxed result of
 * KeyModule.provide, which is always true.
 */
package it.eldato.app.presentation.bills.grouping.detail;

import dagger.internal.Factory;

public final class BillGroupingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance; the holder class delays creating it until create is first called.
   */
  public static BillGroupingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BillGroupingDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BillGroupingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillGroupingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
