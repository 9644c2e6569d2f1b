/*
 * Registers SupplyClientHandleRequestsViewModel with Hilt through two Dagger modules under one
 * lazy class key. BindsModule maps that key to the view model as a ViewModel, and KeyModule adds
 * the same key, with the value true, to the key set. Private constructors stop instantiation.
 */
package it.eldato.app.presentation.supplies.main.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupplyClientHandleRequestsViewModel_HiltModules {
  private SupplyClientHandleRequestsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupplyClientHandleRequestsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupplyClientHandleRequestsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupplyClientHandleRequestsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
