/*
 * Wraps KeyModule.provide as a factory for the AccountPasswordChangeViewModel key-set entry; get
 * boxes the returned true into a Boolean.
 */
package it.eldato.app.presentation.profile.account.passwordupdate;

import dagger.internal.Factory;

public final class AccountPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountPasswordChangeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created shared instance: the holder class initializes on the first create call, and JVM
   * class initialization runs that once even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final AccountPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
