/*
 * Registers SupplyDetailViewModel for Hilt. BindsModule maps the class key to the view model
 * instance, and KeyModule adds the same key to the set of Hilt-created view models.
 */
package it.eldato.app.presentation.supplies.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyDetailViewModel_HiltModules {
  private SupplyDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method has no body because Dagger supplies the view model itself.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SupplyDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
