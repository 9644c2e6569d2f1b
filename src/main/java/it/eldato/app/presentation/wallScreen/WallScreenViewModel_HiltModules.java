/*
 * Adds WallScreenViewModel to Hilt's view-model multibindings. BindsModule maps its class key to
 * the instance as a ViewModel, and KeyModule places the same key in the key set with the value
 * true. Both entries use a lazy, name-based class key.
 */
package it.eldato.app.presentation.wallScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WallScreenViewModel_HiltModules {
  /**
   * The private constructor blocks instantiation, because this class only groups the nested
   * modules.
   */
  private WallScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WallScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WallScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WallScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
