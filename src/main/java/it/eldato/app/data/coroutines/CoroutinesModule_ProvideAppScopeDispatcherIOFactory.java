/*
 * Dagger factory for the application CoroutineScope bound to the IO dispatcher, read from the
 * CoroutinesModule object on every get().
 */
package it.eldato.app.data.coroutines;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutinesModule_ProvideAppScopeDispatcherIOFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideAppScopeDispatcherIO();
  }

  /**
   * All callers receive the same factory object, which keeps no state of its own.
   */
  public static CoroutinesModule_ProvideAppScopeDispatcherIOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module is turned into an exception by checkNotNullFromProvides rather than
   * handed on.
   */
  public static CoroutineScope provideAppScopeDispatcherIO() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideAppScopeDispatcherIO());
  }

  private static final class InstanceHolder {
    static final CoroutinesModule_ProvideAppScopeDispatcherIOFactory INSTANCE = new CoroutinesModule_ProvideAppScopeDispatcherIOFactory();
  }
}
