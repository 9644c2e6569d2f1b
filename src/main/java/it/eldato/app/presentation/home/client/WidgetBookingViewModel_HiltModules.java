/*
 * Registers WidgetBookingViewModel for Hilt's view-model lookup. BindsModule binds the instance
 * into the ViewModel map under its class key. KeyModule contributes a boolean under the same key
 * to the key set, which Hilt reads to know this class may be created.
 */
package it.eldato.app.presentation.home.client;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WidgetBookingViewModel_HiltModules {
  private WidgetBookingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WidgetBookingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WidgetBookingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WidgetBookingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
