/*
 * Exposes the key-set marker as a Dagger Factory. get() and provide() both defer to the module's
 * static provide, and create() returns one shared instance.
 */
package it.eldato.app.presentation.documents.activation.contracts.detail;

import dagger.internal.Factory;

public final class ContractDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContractDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContractDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class idiom: INSTANCE is built once, on first use of create(), under the JVM's class
   * initialization guarantee.
   */
  private static final class InstanceHolder {
    static final ContractDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContractDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
