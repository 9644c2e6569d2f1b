/*
 * Registers BDProgramDiscountViewModel in the view-model map in two parts. BindsModule puts the
 * view model under its class key, and KeyModule adds the same class key to the key set with a
 * marker value.
 */
package it.eldato.app.presentation.offerh2g.bd.programDiscount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BDProgramDiscountViewModel_HiltModules {
  private BDProgramDiscountViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(BDProgramDiscountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BDProgramDiscountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(BDProgramDiscountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the map entry's class key carries the information.
      return true;
    }
  }
}
