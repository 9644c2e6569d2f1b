/*
 * Registers EquipmentArchiveViewModel with Hilt's view-model maps. BindsModule puts the view model
 * into the map under its class key, and KeyModule puts true under the same key in the key set.
 * Both use a lazy class key, which is the class name string rather than the loaded class.
 */
package it.eldato.app.presentation.supplies.detail.environment.equipment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EquipmentArchiveViewModel_HiltModules {
  private EquipmentArchiveViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EquipmentArchiveViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EquipmentArchiveViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EquipmentArchiveViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
