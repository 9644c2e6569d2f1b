/*
 * Connects ServiceListViewModel to Hilt's view model lookup. BindsModule enters the instance into
 * the HiltViewModelMap map keyed by its class. KeyModule enters true for the same key into
 * HiltViewModelMap.KeySet, so the view model counts among the known keys.
 */
package it.eldato.app.presentation.map.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServiceListViewModel_HiltModules {
  private ServiceListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ServiceListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ServiceListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ServiceListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
