package it.eldato.app.presentation.supplies.consumption.chart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConsumptionChartViewModel_HiltModules {
  private ConsumptionChartViewModel_HiltModules() {
  }

  /**
   * This module is declaring the @ViewModel-annotated classes that can be injected or assisted
   * injected to objects scoped to the Android ViewModel's lifecycle.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds ConsumptionChartViewModel to the ViewModel map under its class name string, so the
     * class need not be loaded to build the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionChartViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionChartViewModel vm);
  }

  /**
   * This module is declaring the @ViewModel-annotated classes that can be injected or assisted
   * injected to objects scoped to the Android ViewModel's lifecycle.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the entry only records that ConsumptionChartViewModel's key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionChartViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
