/*
 * Supplies the KeyModule marker to Dagger. create returns one shared instance from a holder class,
 * and get delegates to KeyModule.provide, which returns true.
 */
package it.eldato.app.presentation.authentication.recoverCredentials;

import dagger.internal.Factory;

public final class RecoverCredentialsTYPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecoverCredentialsTYPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecoverCredentialsTYPViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built by JVM class initialisation the first time create touches the holder.
     */
    static final RecoverCredentialsTYPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecoverCredentialsTYPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
