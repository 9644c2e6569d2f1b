/*
 * Registers GGProgramDiscountViewModel in Hilt's view model maps through two Dagger modules keyed
 * by the same class. BindsModule maps the class key to the view model as a ViewModel. KeyModule
 * adds a true entry for that key to the key set.
 */
package it.eldato.app.presentation.offerh2g.gg.programDiscount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GGProgramDiscountViewModel_HiltModules {
  private GGProgramDiscountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel under its class key, so it can be looked up
     * alongside the other bound view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GGProgramDiscountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GGProgramDiscountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks the key as present, so this key must match the class key used on
     * binds.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GGProgramDiscountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
