/*
 * Dagger factory for the app-wide Lifecycle, which it takes from the CoroutinesModule object on
 * each call; having no fields, it is shared as one instance.
 */
package it.eldato.app.data.coroutines;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutinesModule_ProvideAppLifecycleFactory implements Factory<Lifecycle> {
  @Override
  public Lifecycle get() {
    return provideAppLifecycle();
  }

  public static CoroutinesModule_ProvideAppLifecycleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static Lifecycle provideAppLifecycle() {
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.provideAppLifecycle());
  }

  /**
   * The holder class is initialized, creating the instance, on the first call to create().
   */
  private static final class InstanceHolder {
    static final CoroutinesModule_ProvideAppLifecycleFactory INSTANCE = new CoroutinesModule_ProvideAppLifecycleFactory();
  }
}
