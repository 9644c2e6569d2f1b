/*
 * Registers WallScreenMaintenanceViewModel with Hilt's view-model multibindings. BindsModule maps
 * the class key to the bound instance, typed as ViewModel. KeyModule puts the same class key into
 * the key set with the value true. Both modules use a lazy class key, so each entry is keyed by
 * the class name string.
 */
package it.eldato.app.presentation.wallScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WallScreenMaintenanceViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, because the outer class only groups the two
   * nested modules.
   */
  private WallScreenMaintenanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WallScreenMaintenanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WallScreenMaintenanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WallScreenMaintenanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
