/*
 * Registers FixVarConsumptionsListViewModel in Hilt's view model maps. KeyModule adds the class to
 * the key set, and BindsModule maps the same class key to the injected instance, typed as
 * ViewModel.
 */
package it.eldato.app.presentation.fixVar.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FixVarConsumptionsListViewModel_HiltModules {
  private FixVarConsumptionsListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FixVarConsumptionsListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker, and the entry's class key carries the meaning.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FixVarConsumptionsListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FixVarConsumptionsListViewModel vm);
  }
}
