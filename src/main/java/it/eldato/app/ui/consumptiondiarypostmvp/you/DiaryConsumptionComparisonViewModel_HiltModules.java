/*
 * Registers DiaryConsumptionComparisonViewModel in two maps under the same lazy class key.
 * BindsModule puts the view model itself into the HiltViewModelMap map. KeyModule puts an entry
 * for that class into the KeySet map.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DiaryConsumptionComparisonViewModel_HiltModules {
  private DiaryConsumptionComparisonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiaryConsumptionComparisonViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryConsumptionComparisonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryConsumptionComparisonViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
