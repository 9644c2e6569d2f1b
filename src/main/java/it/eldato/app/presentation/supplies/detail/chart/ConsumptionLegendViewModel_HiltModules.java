/*
 * Registers ConsumptionLegendViewModel for Hilt. BindsModule places it in the class-keyed map of
 * ViewModels, and KeyModule adds the same class key to the key set listing the view models Hilt
 * can create.
 */
package it.eldato.app.presentation.supplies.detail.chart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConsumptionLegendViewModel_HiltModules {
  private ConsumptionLegendViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionLegendViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionLegendViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map value is always true; the entry's key carries the information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionLegendViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
