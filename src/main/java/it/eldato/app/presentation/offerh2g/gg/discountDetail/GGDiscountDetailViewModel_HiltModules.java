/*
 * Registers GGDiscountDetailViewModel with Hilt, keyed lazily by its class name. One module binds
 * the instance into the view model map, and the other adds its class to the key set that Hilt
 * checks to tell whether a view model is supplied by injection.
 */
package it.eldato.app.presentation.offerh2g.gg.discountDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GGDiscountDetailViewModel_HiltModules {
  private GGDiscountDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GGDiscountDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GGDiscountDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GGDiscountDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information; only the presence of this class key in the set
      // matters.
      return true;
    }
  }
}
