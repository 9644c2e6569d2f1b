/*
 * Registers BiometricSettingsViewModel with Hilt's view-model lookup through two Dagger modules.
 * One binds the class into the map of ViewModel instances; the other adds its key to the key set.
 * Both are keyed lazily by class name.
 */
package it.eldato.app.presentation.settings.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BiometricSettingsViewModel_HiltModules {
  private BiometricSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BiometricSettingsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BiometricSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no data; only the key's presence in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BiometricSettingsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
