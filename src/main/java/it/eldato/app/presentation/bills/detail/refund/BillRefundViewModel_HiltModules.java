/*
 * Registers BillRefundViewModel with Hilt's view model maps. KeyModule adds its class key to the
 * key set, and BindsModule maps that same key to the instance as a ViewModel.
 */
package it.eldato.app.presentation.bills.detail.refund;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillRefundViewModel_HiltModules {
  private BillRefundViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the entry keyed by BillRefundViewModel is what the key set
     * records.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillRefundViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes BillRefundViewModel as a ViewModel under the same class key that KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BillRefundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillRefundViewModel vm);
  }
}
