/*
 * Registers GeolocationViewModel with Hilt's view-model lookup. One module binds the class into
 * the ViewModel map and the other adds its key to the key set, both keyed lazily by class name.
 */
package it.eldato.app.presentation.settings.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GeolocationViewModel_HiltModules {
  private GeolocationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GeolocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GeolocationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true only to mark the key as present in the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GeolocationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
