/*
 * Registers WaterAnalysisNoContentViewModel with Hilt's view model map. BindsModule maps the
 * class's lazy key to the instance as a ViewModel, and KeyModule adds the same key to the key set.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.error;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaterAnalysisNoContentViewModel_HiltModules {
  private WaterAnalysisNoContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(WaterAnalysisNoContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WaterAnalysisNoContentViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WaterAnalysisNoContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key set uses only the keys, so the value is a constant true.
      return true;
    }
  }
}
