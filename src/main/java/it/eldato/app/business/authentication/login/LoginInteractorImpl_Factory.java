/*
 * Builds LoginInteractorImpl objects for Dagger's object graph. create wraps a LoginRepository
 * provider, and each get call asks that provider for a repository and passes it to newInstance,
 * which calls the constructor directly.
 */
package it.eldato.app.business.authentication.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.authentication.login.LoginRepository;

public final class LoginInteractorImpl_Factory implements Factory<LoginInteractorImpl> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private LoginInteractorImpl_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  /**
   * Returns a new LoginInteractorImpl on every call. Whether the repository inside it is shared
   * depends on the provider, not on this factory.
   */
  @Override
  public LoginInteractorImpl get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static LoginInteractorImpl_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginInteractorImpl_Factory(loginRepositoryProvider);
  }

  public static LoginInteractorImpl newInstance(LoginRepository loginRepository) {
    return new LoginInteractorImpl(loginRepository);
  }
}
