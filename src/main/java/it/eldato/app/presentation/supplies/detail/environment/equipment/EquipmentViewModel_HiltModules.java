/*
 * Adds EquipmentViewModel to Hilt's view-model maps. BindsModule maps its lazy class key to the
 * view model itself, and KeyModule maps the same key to true in the key set. The lazy key is the
 * class name, not the loaded class.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EquipmentViewModel_HiltModules {
  private EquipmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
