/*
 * Supplies the key-set marker for CommunicationsViewModel as a Factory. get() boxes the result of
 * KeyModule.provide(), and create() hands out one shared instance from a nested holder class. The
 * JVM initialises that holder on first access.
 */
package it.eldato.app.presentation.documents.communications;

import dagger.internal.Factory;

public final class CommunicationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommunicationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommunicationsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommunicationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunicationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
