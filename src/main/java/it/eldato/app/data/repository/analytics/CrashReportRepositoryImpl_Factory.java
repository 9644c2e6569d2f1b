/*
 * Assembles a CrashReportRepositoryImpl from an InternalSessionRepository and the application
 * Lifecycle. create stores the two providers, get resolves both in order and passes them to
 * newInstance, and newInstance calls the constructor directly with no null check.
 */
package it.eldato.app.data.repository.analytics;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import it.eldato.app.data.repository.session.InternalSessionRepository;

public final class CrashReportRepositoryImpl_Factory implements Factory<CrashReportRepositoryImpl> {
  private final Provider<InternalSessionRepository> sessionRepositoryProvider;

  private final Provider<Lifecycle> appLifecycleProvider;

  private CrashReportRepositoryImpl_Factory(
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.appLifecycleProvider = appLifecycleProvider;
  }

  @Override
  public CrashReportRepositoryImpl get() {
    // The session repository is resolved before the Lifecycle; each call constructs a new
    // CrashReportRepositoryImpl.
    return newInstance(sessionRepositoryProvider.get(), appLifecycleProvider.get());
  }

  public static CrashReportRepositoryImpl_Factory create(
      Provider<InternalSessionRepository> sessionRepositoryProvider,
      Provider<Lifecycle> appLifecycleProvider) {
    return new CrashReportRepositoryImpl_Factory(sessionRepositoryProvider, appLifecycleProvider);
  }

  public static CrashReportRepositoryImpl newInstance(
      InternalSessionRepository sessionRepository, Lifecycle appLifecycle) {
    // Takes the internal session repository type, not the public SessionRepository used by the
    // analytics repository.
    return new CrashReportRepositoryImpl(sessionRepository, appLifecycle);
  }
}
