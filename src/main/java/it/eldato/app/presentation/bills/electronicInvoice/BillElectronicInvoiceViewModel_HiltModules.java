/*
 * Registers BillElectronicInvoiceViewModel with Hilt's view model maps through two Dagger modules
 * keyed by the same class. BindsModule maps the key to the view model binding, and KeyModule adds
 * that key to the key set.
 */
package it.eldato.app.presentation.bills.electronicInvoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillElectronicInvoiceViewModel_HiltModules {
  private BillElectronicInvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillElectronicInvoiceViewModel.class)
    @HiltViewModelMap
    @SuppressWarnings("rawtypes")
    public abstract ViewModel binds(BillElectronicInvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillElectronicInvoiceViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("rawtypes")
    public static boolean provide() {
      // The boolean is a placeholder value; only the key's presence in the key set is used.
      return true;
    }
  }
}
