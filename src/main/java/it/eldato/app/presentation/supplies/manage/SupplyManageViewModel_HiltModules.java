/*
 * Registers SupplyManageViewModel with Hilt's view model maps. BindsModule maps the lazy class key
 * to the view model. KeyModule adds that same key to the view model key set with a constant true.
 */
package it.eldato.app.presentation.supplies.manage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyManageViewModel_HiltModules {
  /**
   * Private, because the class only groups the two modules.
   */
  private SupplyManageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyManageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyManageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyManageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in the key set; the value is fixed.
      return true;
    }
  }
}
