/*
 * Registers BillGroupingListViewModel in Hilt's view model map under its class key. KeyModule adds
 * a true entry to the key set so Hilt treats the class as one of its view models. BindsModule maps
 * that key to the instance typed as ViewModel.
 */
package it.eldato.app.presentation.bills.grouping.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A module used by hilt to bind the ViewModel into the map.
 */
public final class BillGroupingListViewModel_HiltModules {
  private BillGroupingListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillGroupingListViewModel.class)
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
    @LazyClassKey(BillGroupingListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillGroupingListViewModel vm);
  }
}
