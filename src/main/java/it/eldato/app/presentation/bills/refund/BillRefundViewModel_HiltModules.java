/*
 * Registers BillRefundViewModel in two Hilt view-model maps, both keyed lazily by its class.
 * KeyModule contributes a true entry to the key set, marking the class as injectable. BindsModule
 * maps the same key to the concrete instance, typed as ViewModel.
 */
package it.eldato.app.presentation.bills.refund;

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
     * Only the key matters here; the constant true just records that the key is present.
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
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillRefundViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillRefundViewModel billRefundViewModel);
  }
}
