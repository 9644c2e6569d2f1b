/*
 * Creates SessionRepositoryImpl around an InternalSessionRepository. create keeps its provider,
 * and each get resolves it and passes the result to newInstance. Whether several wrappers share
 * one internal repository is decided by that provider, not by this class.
 */
package it.eldato.app.data.repository.session;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionRepositoryImpl_Factory implements Factory<SessionRepositoryImpl> {
  private final Provider<InternalSessionRepository> internalSessionRepositoryProvider;

  private SessionRepositoryImpl_Factory(
      Provider<InternalSessionRepository> internalSessionRepositoryProvider) {
    this.internalSessionRepositoryProvider = internalSessionRepositoryProvider;
  }

  @Override
  public SessionRepositoryImpl get() {
    // A new wrapper results from every call, even when the provider hands back the same internal
    // repository.
    return newInstance(internalSessionRepositoryProvider.get());
  }

  public static SessionRepositoryImpl_Factory create(
      Provider<InternalSessionRepository> internalSessionRepositoryProvider) {
    return new SessionRepositoryImpl_Factory(internalSessionRepositoryProvider);
  }

  public static SessionRepositoryImpl newInstance(
      InternalSessionRepository internalSessionRepository) {
    return new SessionRepositoryImpl(internalSessionRepository);
  }
}
