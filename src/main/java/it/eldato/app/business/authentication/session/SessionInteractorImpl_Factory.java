/*
 * Wires SessionInteractorImpl into the dependency graph. create keeps a SessionRepository
 * provider, and get resolves it and constructs the interactor through newInstance.
 */
package it.eldato.app.business.authentication.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.dataaccess.repository.authentication.session.SessionRepository;

public final class SessionInteractorImpl_Factory implements Factory<SessionInteractorImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private SessionInteractorImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Each call constructs a new interactor. Whether the repository is reused is decided entirely by
   * the provider passed to create.
   */
  @Override
  public SessionInteractorImpl get() {
    return newInstance(sessionRepositoryProvider.get());
  }

  public static SessionInteractorImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionInteractorImpl_Factory(sessionRepositoryProvider);
  }

  public static SessionInteractorImpl newInstance(SessionRepository sessionRepository) {
    return new SessionInteractorImpl(sessionRepository);
  }
}
