/*
 * Registers SupplyDetailActiveEnvironmentTariViewModel with Hilt. BindsModule binds it into the
 * class-keyed ViewModel map, and KeyModule adds the same class key to the key set of Hilt view
 * models. Both use the same LazyClassKey, so the two entries line up.
 */
package it.eldato.app.presentation.supplies.detail.environment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyDetailActiveEnvironmentTariViewModel_HiltModules {
  private SupplyDetailActiveEnvironmentTariViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method has no body because Dagger forwards the view model as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SupplyDetailActiveEnvironmentTariViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyDetailActiveEnvironmentTariViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyDetailActiveEnvironmentTariViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
