/*
 * Declares the Dagger modules that register BillListViewModel with Hilt's view model lookup, using
 * one lazy class key in both.
 */
package it.eldato.app.presentation.bills.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillListViewModel_HiltModules {
  private BillListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into the ViewModel map under its class key, so a lookup by that key
     * builds it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BillListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records the same key in Hilt's key set. The value true only marks that the key is there.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
