/*
 * Single-method contract that hands an implementer a RecoverPasswordFragment and returns nothing.
 */
package it.eldato.app.ui.authentication.recoverCredentials;

public interface RecoverPasswordFragment_GeneratedInjector {
  void injectRecoverPasswordFragment(RecoverPasswordFragment recoverPasswordFragment);
}
