/*
 * Registers Hera2GConsumptionHeaderViewModel in Hilt's view model map. BindsModule maps the class
 * key to the view model itself. KeyModule adds the same class key to the key set, which lets Hilt
 * recognise the view model as one it can create.
 */
package it.eldato.app.presentation.common.viewmodel.supply.header;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class Hera2GConsumptionHeaderViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this holder class.
   */
  private Hera2GConsumptionHeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(Hera2GConsumptionHeaderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(Hera2GConsumptionHeaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(Hera2GConsumptionHeaderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key carries the information, and the value is always true.
      return true;
    }
  }
}
