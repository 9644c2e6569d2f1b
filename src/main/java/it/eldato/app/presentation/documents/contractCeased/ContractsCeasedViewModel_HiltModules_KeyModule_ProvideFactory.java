/*
 * Provides the key-set marker for ContractsCeasedViewModel as a Factory. get() boxes the value
 * from KeyModule.provide(), and create() returns a single shared instance kept in a nested holder
 * class. The JVM initialises that holder the first time it is accessed.
 */
package it.eldato.app.presentation.documents.contractCeased;

import dagger.internal.Factory;

public final class ContractsCeasedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContractsCeasedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContractsCeasedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContractsCeasedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractsCeasedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
