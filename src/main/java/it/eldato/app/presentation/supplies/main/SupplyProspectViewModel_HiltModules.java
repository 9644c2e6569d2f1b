/*
 * Registers SupplyProspectViewModel in Hilt's view-model maps through two modules that use the
 * same lazy class key. KeyModule adds the class to the key set, and BindsModule maps that key to
 * the instance typed as ViewModel.
 */
package it.eldato.app.presentation.supplies.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyProspectViewModel_HiltModules {
  private SupplyProspectViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyProspectViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyProspectViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyProspectViewModel viewModel);
  }
}
