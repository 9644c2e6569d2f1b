/*
 * Registers ConsumptionDiaryViewModel with Hilt's view model map. KeyModule adds its class to the
 * creatable key set, and BindsModule maps the same lazy class key to its binding. The two keys
 * must stay aligned.
 */
package it.eldato.app.presentation.supplies.consumptionDiary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConsumptionDiaryViewModel_HiltModules {
  private ConsumptionDiaryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConsumptionDiaryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A marker value. Only the presence of the class key matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Reuses the view model's own construction binding as the ViewModel map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConsumptionDiaryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConsumptionDiaryViewModel vm);
  }
}
