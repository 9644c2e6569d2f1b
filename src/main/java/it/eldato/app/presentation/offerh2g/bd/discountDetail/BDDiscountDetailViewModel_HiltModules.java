/*
 * Registers BDDiscountDetailViewModel with Hilt's view model map. KeyModule adds a true entry
 * under the class key to the key set, and BindsModule maps the same key to the view model binding
 * so Hilt can build it by class. Both use LazyClassKey, which keys by class name.
 */
package it.eldato.app.presentation.offerh2g.bd.discountDetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BDDiscountDetailViewModel_HiltModules {
  /**
   * Private, so the class only groups the two modules and is not instantiated.
   */
  private BDDiscountDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BDDiscountDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BDDiscountDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BDDiscountDetailViewModel vm);
  }
}
