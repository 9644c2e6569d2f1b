/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. create() returns one shared instance, and
 * get() boxes the true value returned by the module method.
 */
package it.eldato.app.presentation.home.prospect;

import dagger.internal.Factory;

public final class WidgetAddProfileProposalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WidgetAddProfileProposalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetAddProfileProposalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder class only on first access to INSTANCE, so the single factory
   * is built when create() is first called.
   */
  private static final class InstanceHolder {
    static final WidgetAddProfileProposalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetAddProfileProposalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
