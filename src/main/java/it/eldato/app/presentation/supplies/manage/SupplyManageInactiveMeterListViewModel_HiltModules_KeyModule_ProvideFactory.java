/*
 * Exposes the KeyModule marker as a Dagger factory. Both get and the static provide delegate to
 * KeyModule.provide, so they yield true.
 */
package it.eldato.app.presentation.supplies.manage;

import dagger.internal.Factory;

public final class SupplyManageInactiveMeterListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed to meet the Factory<Boolean> interface.
    return provide();
  }

  public static SupplyManageInactiveMeterListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory keeps no state, so one lazily created instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupplyManageInactiveMeterListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SupplyManageInactiveMeterListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupplyManageInactiveMeterListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
