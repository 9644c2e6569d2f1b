/*
 * Registers SupplyDetailRouterViewModel with Hilt's view-model lookup through two Dagger modules
 * that share one lazy class key. BindsModule maps the key to the view model, and KeyModule adds
 * the key to the key set.
 */
package it.eldato.app.presentation.supplies.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyDetailRouterViewModel_HiltModules {
  private SupplyDetailRouterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyDetailRouterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyDetailRouterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks that the key belongs to the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupplyDetailRouterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
