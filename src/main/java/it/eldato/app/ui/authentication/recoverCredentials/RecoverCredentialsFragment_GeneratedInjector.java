package it.eldato.app.ui.authentication.recoverCredentials;

public interface RecoverCredentialsFragment_GeneratedInjector {
  /**
   * Supplies the dependencies of the given fragment's injected members to that fragment.
   */
  void injectRecoverCredentialsFragment(RecoverCredentialsFragment recoverCredentialsFragment);
}
