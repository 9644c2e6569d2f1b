/*
 * A Dagger factory for the key set entry of ContractsViewModel. Both get() and provide() delegate
 * to KeyModule.provide(). create() returns one shared instance, which the holder class creates
 * when it is first accessed.
 */
package it.eldato.app.presentation.documents.activation.contracts;

import dagger.internal.Factory;

public final class ContractsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContractsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContractsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ContractsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
