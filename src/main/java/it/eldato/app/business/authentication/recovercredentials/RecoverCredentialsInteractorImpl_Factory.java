/*
 * Creates RecoverCredentialsInteractorImpl instances from a RecoverCredentialsRepository provider.
 * create stores the provider through the private constructor, and get resolves it lazily. No
 * repository is requested until an interactor is first asked for, and newInstance holds the actual
 * constructor call.
 */
package it.eldato.app.business.authentication.recovercredentials;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.authentication.recovercredentials.RecoverCredentialsRepository;

public final class RecoverCredentialsInteractorImpl_Factory implements Factory<RecoverCredentialsInteractorImpl> {
  private final Provider<RecoverCredentialsRepository> recoverCredentialsRepositoryProvider;

  private RecoverCredentialsInteractorImpl_Factory(
      Provider<RecoverCredentialsRepository> recoverCredentialsRepositoryProvider) {
    this.recoverCredentialsRepositoryProvider = recoverCredentialsRepositoryProvider;
  }

  @Override
  public RecoverCredentialsInteractorImpl get() {
    return newInstance(recoverCredentialsRepositoryProvider.get());
  }

  public static RecoverCredentialsInteractorImpl_Factory create(
      Provider<RecoverCredentialsRepository> recoverCredentialsRepositoryProvider) {
    return new RecoverCredentialsInteractorImpl_Factory(recoverCredentialsRepositoryProvider);
  }

  /**
   * Static and needs no provider, so it can build the interactor from a repository that has
   * already been obtained.
   */
  public static RecoverCredentialsInteractorImpl newInstance(
      RecoverCredentialsRepository recoverCredentialsRepository) {
    return new RecoverCredentialsInteractorImpl(recoverCredentialsRepository);
  }
}
