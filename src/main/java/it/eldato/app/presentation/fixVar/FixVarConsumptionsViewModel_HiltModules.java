/*
 * Registers FixVarConsumptionsViewModel with Hilt's view model maps. BindsModule maps its class
 * key to the instance in the HiltViewModelMap. KeyModule adds the same key, with the value true,
 * to the key set.
 */
package it.eldato.app.presentation.fixVar;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FixVarConsumptionsViewModel_HiltModules {
  private FixVarConsumptionsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FixVarConsumptionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FixVarConsumptionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FixVarConsumptionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what the key set records; the value returned is the same constant on
      // every call.
      return true;
    }
  }
}
