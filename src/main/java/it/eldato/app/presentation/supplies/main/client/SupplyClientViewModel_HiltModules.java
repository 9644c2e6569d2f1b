/*
 * Registers SupplyClientViewModel with Hilt's view-model lookup. BindsModule puts the instance
 * into the ViewModel map under a lazy class key, and KeyModule adds the same key to the set of
 * classes Hilt may create.
 */
package it.eldato.app.presentation.supplies.main.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyClientViewModel_HiltModules {
  private SupplyClientViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyClientViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyClientViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker, because the map key is what matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupplyClientViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
