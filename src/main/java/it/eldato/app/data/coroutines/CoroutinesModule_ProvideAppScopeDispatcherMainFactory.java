/*
 * Dagger factory for the application CoroutineScope bound to the main dispatcher, asked of the
 * CoroutinesModule object on every get().
 */
package it.eldato.app.data.coroutines;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutinesModule_ProvideAppScopeDispatcherMainFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideAppScopeDispatcherMain();
  }

  /**
   * One shared factory object serves every caller, as it has no fields.
   */
  public static CoroutinesModule_ProvideAppScopeDispatcherMainFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws when the module yields null, so callers never receive a null
   * scope.
   */
  public static CoroutineScope provideAppScopeDispatcherMain() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideAppScopeDispatcherMain());
  }

  private static final class InstanceHolder {
    static final CoroutinesModule_ProvideAppScopeDispatcherMainFactory INSTANCE = new CoroutinesModule_ProvideAppScopeDispatcherMainFactory();
  }
}
