/*
 * Registers BillPaymentMethodBankTransferViewModel with Hilt's view-model map under a lazy class
 * key. BindsModule binds the key to the view model as a ViewModel. KeyModule adds the same key to
 * the key set with the value true. The private constructor keeps the outer holder from being
 * instantiated.
 */
package it.eldato.app.presentation.bills.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillPaymentMethodBankTransferViewModel_HiltModules {
  private BillPaymentMethodBankTransferViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillPaymentMethodBankTransferViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillPaymentMethodBankTransferViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillPaymentMethodBankTransferViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
