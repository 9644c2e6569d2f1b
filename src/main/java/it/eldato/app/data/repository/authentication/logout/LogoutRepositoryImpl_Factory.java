package it.eldato.app.data.repository.authentication.logout;

import dagger.internal.Factory;

public final class LogoutRepositoryImpl_Factory implements Factory<LogoutRepositoryImpl> {
  @Override
  public LogoutRepositoryImpl get() {
    return newInstance();
  }

  public static LogoutRepositoryImpl_Factory create() {
    // The factory has no state, so one shared instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static LogoutRepositoryImpl newInstance() {
    return new LogoutRepositoryImpl();
  }

  /**
   * Holder defers building it until create() first runs.
   */
  private static final class InstanceHolder {
    static final LogoutRepositoryImpl_Factory INSTANCE = new LogoutRepositoryImpl_Factory();
  }
}
