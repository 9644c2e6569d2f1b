/*
 * Registers BillSelectionForBankTransferPaymentViewModel in Hilt's view-model map under a lazy
 * class key. BindsModule ties that key to the view model, exposed as ViewModel. KeyModule adds the
 * same key to the key set with the value true. The outer class merely groups both modules and
 * cannot be instantiated.
 */
package it.eldato.app.presentation.bills.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillSelectionForBankTransferPaymentViewModel_HiltModules {
  private BillSelectionForBankTransferPaymentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillSelectionForBankTransferPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillSelectionForBankTransferPaymentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillSelectionForBankTransferPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
