/*
 * Registers HeraBaseViewModel with Hilt's view model map. BindsModule binds the view model into
 * the map under its class key, and KeyModule adds the same key to the key set with a constant
 * true. Only the nested modules are used, since the outer class has a private constructor.
 */
package it.eldato.app.presentation.common.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HeraBaseViewModel_HiltModules {
  private HeraBaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HeraBaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HeraBaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HeraBaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
