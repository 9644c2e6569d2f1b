/*
 * Answers the key-set entry for the filters view model by forwarding to KeyModule.provide, which
 * returns true. One shared instance is kept in a nested holder class and returned by every create
 * call. get boxes the boolean on each call.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

import dagger.internal.Factory;

public final class InstallmentListFiltersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstallmentListFiltersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstallmentListFiltersViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InstallmentListFiltersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstallmentListFiltersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
