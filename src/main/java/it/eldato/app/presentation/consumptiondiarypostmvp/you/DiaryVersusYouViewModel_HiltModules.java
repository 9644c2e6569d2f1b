/*
 * Registers DiaryVersusYouViewModel in Hilt's view model maps through two Dagger modules.
 * BindsModule maps the view model's class key to its ViewModel binding. KeyModule adds an entry
 * under the same class key to the key set map, which lists the class as one Hilt can supply.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.you;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register {@link DiaryVersusYouViewModel} in the lazily keyed
 * {@link androidx.lifecycle.ViewModel} maps.
 */
public final class DiaryVersusYouViewModel_HiltModules {
  private DiaryVersusYouViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DiaryVersusYouViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryVersusYouViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DiaryVersusYouViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true carries no choice; what counts is the entry placed under the class key.
      return true;
    }
  }
}
