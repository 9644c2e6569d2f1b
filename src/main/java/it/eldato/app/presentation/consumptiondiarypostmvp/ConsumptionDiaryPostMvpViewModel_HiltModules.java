/*
 * Registers ConsumptionDiaryPostMvpViewModel for Hilt's view model lookup. BindsModule puts the
 * injected instance into a ViewModel map, and KeyModule puts a matching entry into a key set. Both
 * are keyed by the same class, so the two entries must name it identically.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConsumptionDiaryPostMvpViewModel_HiltModules {
  private ConsumptionDiaryPostMvpViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionDiaryPostMvpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionDiaryPostMvpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionDiaryPostMvpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself is never used; only the presence of the key matters.
      return true;
    }
  }
}
