/*
 * Registers BillSelectPaymentMethodViewModel in Hilt's view-model map under a lazy class key.
 * BindsModule maps that key to the view model as a ViewModel. KeyModule records the same key in
 * the key set with the value true. The outer class only groups the two modules and has a private
 * constructor.
 */
package it.eldato.app.presentation.bills.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillSelectPaymentMethodViewModel_HiltModules {
  private BillSelectPaymentMethodViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillSelectPaymentMethodViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillSelectPaymentMethodViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillSelectPaymentMethodViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
