/*
 * Registers SupplyClientYourBillsViewModel with Hilt's view-model lookup. BindsModule maps the
 * instance to a ViewModel entry under a lazy class key, and KeyModule puts that same key into the
 * set of classes Hilt may create.
 */
package it.eldato.app.presentation.supplies.main.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyClientYourBillsViewModel_HiltModules {
  private SupplyClientYourBillsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyClientYourBillsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyClientYourBillsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only marks membership in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupplyClientYourBillsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
