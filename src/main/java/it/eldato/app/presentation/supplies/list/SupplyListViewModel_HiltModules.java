/*
 * Registers SupplyListViewModel in two maps marked @HiltViewModelMap. BindsModule puts the view
 * model into the ViewModel map under its class key. KeyModule adds that same class key, with the
 * value true, to the matching key set. Both entries use @LazyClassKey(SupplyListViewModel.class),
 * so they must stay in step.
 */
package it.eldato.app.presentation.supplies.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyListViewModel_HiltModules {
  private SupplyListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
