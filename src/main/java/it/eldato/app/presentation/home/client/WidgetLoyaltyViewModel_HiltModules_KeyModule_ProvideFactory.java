/*
 * Wraps KeyModule.provide() as a Boolean Factory. create() returns one shared instance that is
 * built when InstanceHolder is first loaded.
 */
package it.eldato.app.presentation.home.client;

import dagger.internal.Factory;

public final class WidgetLoyaltyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant true returned by provide().
    return provide();
  }

  public static WidgetLoyaltyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WidgetLoyaltyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WidgetLoyaltyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WidgetLoyaltyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
