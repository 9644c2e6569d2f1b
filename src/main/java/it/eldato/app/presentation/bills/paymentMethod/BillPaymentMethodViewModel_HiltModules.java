/*
 * Registers BillPaymentMethodViewModel in two Hilt view-model maps, both keyed lazily by its
 * class. KeyModule adds a true entry to the key set, which marks the class as an injectable view
 * model. BindsModule maps the same key to the concrete instance, exposed as ViewModel.
 */
package it.eldato.app.presentation.bills.paymentMethod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillPaymentMethodViewModel_HiltModules {
  private BillPaymentMethodViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a constant presence marker; only the class key carries information.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillPaymentMethodViewModel.class)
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
    @LazyClassKey(BillPaymentMethodViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillPaymentMethodViewModel billPaymentMethodViewModel);
  }
}
