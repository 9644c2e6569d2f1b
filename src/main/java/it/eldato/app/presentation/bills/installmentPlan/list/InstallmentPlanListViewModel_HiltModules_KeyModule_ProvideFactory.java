/*
 * Provides the key-set value for the list view model by forwarding to KeyModule.provide, which
 * returns true. create returns the single instance held in a nested holder class. get boxes the
 * boolean on each call.
 */
package it.eldato.app.presentation.bills.installmentPlan.list;

import dagger.internal.Factory;

public final class InstallmentPlanListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InstallmentPlanListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InstallmentPlanListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InstallmentPlanListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstallmentPlanListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
