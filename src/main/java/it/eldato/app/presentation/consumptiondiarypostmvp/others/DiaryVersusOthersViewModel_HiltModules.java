/*
 * Registers DiaryVersusOthersViewModel with Hilt's view model lookup through two map contributions
 * under the same lazy class key. KeyModule adds a true marker to the key set, and BindsModule maps
 * that key to the view model bound as ViewModel.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.others;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DiaryVersusOthersViewModel_HiltModules {
  private DiaryVersusOthersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryVersusOthersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiaryVersusOthersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryVersusOthersViewModel vm);
  }
}
