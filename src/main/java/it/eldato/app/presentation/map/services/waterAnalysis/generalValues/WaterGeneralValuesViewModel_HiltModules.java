/*
 * Registers WaterGeneralValuesViewModel with Hilt's view model map. BindsModule maps the class's
 * lazy key to the instance as a ViewModel, and KeyModule adds the same key to the key set.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.generalValues;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaterGeneralValuesViewModel_HiltModules {
  private WaterGeneralValuesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WaterGeneralValuesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaterGeneralValuesViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WaterGeneralValuesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses only the keys, so the value is a constant true.
      return true;
    }
  }
}
