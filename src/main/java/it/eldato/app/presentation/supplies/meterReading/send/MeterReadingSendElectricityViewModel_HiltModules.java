/*
 * Registers MeterReadingSendElectricityViewModel in Hilt's view-model multibindings under a class
 * key given by name. BindsModule maps that key to the view model itself. KeyModule puts the same
 * key into the key set with the value true. Both entries use the same class, so the two maps line
 * up.
 */
package it.eldato.app.presentation.supplies.meterReading.send;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MeterReadingSendElectricityViewModel_HiltModules {
  private MeterReadingSendElectricityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MeterReadingSendElectricityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MeterReadingSendElectricityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MeterReadingSendElectricityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
