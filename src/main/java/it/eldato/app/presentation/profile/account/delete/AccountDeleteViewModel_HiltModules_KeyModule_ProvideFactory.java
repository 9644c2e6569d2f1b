/*
 * Supplies the key-set flag for AccountDeleteViewModel by delegating to KeyModule.provide and
 * boxing the true result in get.
 */
package it.eldato.app.presentation.profile.account.delete;

import dagger.internal.Factory;

public final class AccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AccountDeleteViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the shared instance is created on the first create call, and JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    static final AccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDeleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
