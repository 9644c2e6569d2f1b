/*
 * Registers FastCheckupViewModel in two maps marked @HiltViewModelMap. BindsModule puts the view
 * model into the ViewModel map under its class key. KeyModule adds that same class key, with the
 * value true, to the matching key set. Both entries use @LazyClassKey(FastCheckupViewModel.class),
 * so they must stay in step.
 */
package it.eldato.app.presentation.supplies.fastCheckup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FastCheckupViewModel_HiltModules {
  private FastCheckupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FastCheckupViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FastCheckupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FastCheckupViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
