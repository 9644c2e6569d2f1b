/*
 * Supplies the key-set marker for FixVarConsumptionsListViewModel as a Factory. get() and the
 * static provide() both delegate to KeyModule.provide(), so both return true.
 */
package it.eldato.app.presentation.fixVar.list;

import dagger.internal.Factory;

public final class FixVarConsumptionsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FixVarConsumptionsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FixVarConsumptionsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single shared instance is created only when create() first reaches this
   * class, and every call returns that same instance.
   */
  private static final class InstanceHolder {
    static final FixVarConsumptionsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FixVarConsumptionsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
