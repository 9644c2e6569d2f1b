/*
 * Registers SupplyClientYourSuppliesViewModel with Hilt's view-model lookup. BindsModule adds the
 * instance to the ViewModel map under a lazy class key, and KeyModule places that same key into
 * the set of classes Hilt is allowed to create.
 */
package it.eldato.app.presentation.supplies.main.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyClientYourSuppliesViewModel_HiltModules {
  private SupplyClientYourSuppliesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyClientYourSuppliesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyClientYourSuppliesViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is only a marker, and its key carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupplyClientYourSuppliesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
